package br.com.talrezo.pgweblib.entidades;

/**
 * Entrada do usuario apos um comando de pinpad.
 */
public interface PinpadListener {
	/** Digits typed by the user; null when cancelled. */
	String obtemEntrada();
}
