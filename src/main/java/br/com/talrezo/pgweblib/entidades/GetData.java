/*
 * Describes one input the library asks the app for, either a typed value or a choice from a menu,
 * as tipo says. The constructor stores every argument as given, without checking ranges or
 * consistency, and each getter returns the stored field. The two arrays are handed back by
 * reference, not copied, so a caller that writes into them changes what this object reports.
 */
package br.com.talrezo.pgweblib.entidades;

/**
 * Um dado que a biblioteca pede ao aplicativo: valor digitado ou escolha de um menu.
 */
public class GetData {
	/**
	 * These are the two values tipo is meant to take, but the constructor accepts any byte, so a
	 * reader should not assume one of them.
	 */
	public static final byte TIPO_DIGITADO = 1;
	public static final byte TIPO_MENU = 2;

	private final short identificador;
	private final byte tipo;
	private final String prompt;
	private final String mascara;
	private final int tamanhoMinimo;
	private final int tamanhoMaximo;
	private final boolean numerico;
	private final String valorInicial;
	private final String[] opcoes;
	private final String[] valoresOpcoes;
	private final boolean ocultarDados;

	public GetData(short identificador, byte tipo, String prompt, String mascara,
			int tamanhoMinimo, int tamanhoMaximo, boolean numerico, String valorInicial,
			String[] opcoes, String[] valoresOpcoes, boolean ocultarDados) {
		this.identificador = identificador;
		this.tipo = tipo;
		this.prompt = prompt;
		this.mascara = mascara;
		this.tamanhoMinimo = tamanhoMinimo;
		this.tamanhoMaximo = tamanhoMaximo;
		this.numerico = numerico;
		this.valorInicial = valorInicial;
		this.opcoes = opcoes;
		this.valoresOpcoes = valoresOpcoes;
		this.ocultarDados = ocultarDados;
	}

	public short getIdentificador() {
		return identificador;
	}

	public byte getTipo() {
		return tipo;
	}

	public String getPrompt() {
		return prompt;
	}

	public String getMascara() {
		return mascara;
	}

	public int getTamanhoMinimo() {
		return tamanhoMinimo;
	}

	public int getTamanhoMaximo() {
		return tamanhoMaximo;
	}

	public boolean isNumerico() {
		return numerico;
	}

	public String getValorInicial() {
		return valorInicial;
	}

	public String[] getOpcoes() {
		return opcoes;
	}

	public String[] getValoresOpcoes() {
		return valoresOpcoes;
	}

	public boolean isOcultarDados() {
		return ocultarDados;
	}
}
