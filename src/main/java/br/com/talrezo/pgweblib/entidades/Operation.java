/*
 * Immutable pairing of an operation's byte id with its display name, both stored as given.
 */
package br.com.talrezo.pgweblib.entidades;

/**
 * Uma operacao oferecida pela biblioteca.
 */
public class Operation {
	private final byte id;
	private final String nome;

	public Operation(byte id, String nome) {
		this.id = id;
		this.nome = nome;
	}

	public byte getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}
}
