/*
 * Immutable record of a transaction's confirmation: an int status plus five reference strings,
 * held in public final fields that the constructor sets once, as given, with no null checks.
 */
package br.com.talrezo.pgweblib.entidades;

/**
 * Confirmacao de uma transacao: seu status e as referencias que a identificam.
 */
public class ConfirmationParams {
	public final int status;
	public final String reqNum;
	public final String autLocRef;
	public final String autExtRef;
	public final String virtMerch;
	public final String authSyst;

	public ConfirmationParams(int status, String reqNum, String autLocRef, String autExtRef,
			String virtMerch, String authSyst) {
		this.status = status;
		this.reqNum = reqNum;
		this.autLocRef = autLocRef;
		this.autExtRef = autExtRef;
		this.virtMerch = virtMerch;
		this.authSyst = authSyst;
	}
}
