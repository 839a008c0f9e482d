/*
 * Immutable pair of the installed merchant's name and its CNPJ or CPF string, both stored as
 * given.
 */
package br.com.talrezo.pgweblib.entidades;

/**
 * Dados do estabelecimento instalado.
 */
public class MerchantInfo {
	private final String nome;
	private final String cnpjCpf;

	public MerchantInfo(String nome, String cnpjCpf) {
		this.nome = nome;
		this.cnpjCpf = cnpjCpf;
	}

	public String getNome() {
		return nome;
	}

	public String getCnpjCpf() {
		return cnpjCpf;
	}
}
