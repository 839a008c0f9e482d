/*
 * Keeps one operation's log string in a private SharedPreferences file named after the tag. Each
 * write replaces the earlier log, apagaPreferencias removes everything, and both save
 * asynchronously through apply.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Guarda o log final de uma operacao ate que seja extraido.
 */
public class ExtracaoLogs {
	private final SharedPreferences preferencias;

	public ExtracaoLogs(Context context, String tag) {
		preferencias = context.getSharedPreferences("ExtracaoLogs" + tag, Context.MODE_PRIVATE);
	}

	public void escrevePreferencias(String log) {
		preferencias.edit().putString("log", log).apply();
	}

	public void apagaPreferencias() {
		preferencias.edit().clear().apply();
	}
}
