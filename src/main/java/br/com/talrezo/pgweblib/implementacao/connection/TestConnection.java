package br.com.talrezo.pgweblib.implementacao.connection;

import android.content.Context;

/**
 * Teste de conexao que a biblioteca recebe na configuracao.
 */
public class TestConnection {
	private final Context context;

	public TestConnection(Context context) {
		this.context = context;
	}
}
