package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

import android.content.Context;

/**
 * Armazenamento do certificado da biblioteca.
 */
public class Certificado {
	// Handed to the native configuration, which keeps no such state here.
	public Certificado(Context context, String tag) {
	}
}
