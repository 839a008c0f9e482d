package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Armazenamento da telemetria da biblioteca.
 */
public class Telemetria {
	private final SharedPreferences preferencias;

	public Telemetria(Context context, String tag) {
		preferencias = context.getSharedPreferences("Telemetria" + tag, Context.MODE_PRIVATE);
	}
}
