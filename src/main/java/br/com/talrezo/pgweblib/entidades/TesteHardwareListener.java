package br.com.talrezo.pgweblib.entidades;

/**
 * Executa no aplicativo os testes de hardware pedidos pela biblioteca.
 */
public interface TesteHardwareListener {
	/** Returns 0 when the test passed, -210 when it failed. */
	int onTesteHardware(int indice, String valor);
}
