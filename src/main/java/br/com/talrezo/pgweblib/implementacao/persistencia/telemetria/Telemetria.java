package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

import android.content.Context;

/**
 * Armazenamento da telemetria da biblioteca.
 */
public class Telemetria {
	// Handed to the native configuration, which keeps no such state here.
	public Telemetria(Context context, String tag) {
	}
}
