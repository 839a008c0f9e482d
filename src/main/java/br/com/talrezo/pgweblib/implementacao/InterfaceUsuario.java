/*
 * Process-wide singleton that links the pinpad library's user-interface hooks to the app. It holds
 * the current PinpadListener, which supplies typed entries, and a TestKeyListener, which receives
 * key-test results. Each setter replaces the earlier listener of its kind, and the two are
 * independent.
 */
package br.com.talrezo.pgweblib.implementacao;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.pgweblib.PGWebLib;
import br.com.talrezo.pgweblib.entidades.PinpadListener;

/**
 * Interface de usuario do pinpad: liga o pinpad as telas do aplicativo.
 */
public class InterfaceUsuario implements InterfaceUsuarioPinpad {
	private static InterfaceUsuario instance;

	private PinpadListener pinpadListener;
	private PGWebLib.TestKeyListener testKeyListener;

	public static synchronized InterfaceUsuario getInstance() {
		if (instance == null) {
			instance = new InterfaceUsuario();
		}
		return instance;
	}

	public void setPinpadUserInterface(PinpadListener listener) {
		pinpadListener = listener;
	}

	public void setPinpadUserInterface(PGWebLib.TestKeyListener listener) {
		testKeyListener = listener;
	}

	/** What the user typed on the app's pinpad screen; null when cancelled or with no screen. */
	public String obtemEntrada() {
		return pinpadListener == null ? null : pinpadListener.obtemEntrada();
	}

	/**
	 * A TestKeyListener must have been set before this is called, because the result is passed
	 * straight to it.
	 */
	public void finalizaTesteTecla(int resultado, String tecla) {
		testKeyListener.onTestFinished(resultado, tecla);
	}
}
