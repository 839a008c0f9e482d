package br.com.talrezo.pgweblib.implementacao.connection;

import android.content.Context;

/**
 * Teste de conexao que a biblioteca recebe na configuracao.
 */
public class TestConnection {
	// Handed to the native configuration, which keeps no such state here.
	public TestConnection(Context context) {
	}
}
