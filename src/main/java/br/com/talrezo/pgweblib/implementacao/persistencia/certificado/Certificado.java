package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Armazenamento do certificado da biblioteca.
 */
public class Certificado {
	private final SharedPreferences preferencias;

	public Certificado(Context context, String tag) {
		preferencias = context.getSharedPreferences("Certificado" + tag, Context.MODE_PRIVATE);
	}
}
