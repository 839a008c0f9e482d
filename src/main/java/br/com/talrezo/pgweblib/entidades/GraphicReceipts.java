/*
 * Holds the last transaction's receipt images: one bitmap for the merchant, one for the
 * cardholder, and a Receipts value saying which of them exist. receipts starts as NONE. Nothing
 * here ties that value to the bitmaps, so whoever sets one must keep the other consistent.
 */
package br.com.talrezo.pgweblib.entidades;

import android.graphics.Bitmap;

/**
 * Comprovantes graficos da ultima transacao.
 */
public class GraphicReceipts {
	/** BOTH's ordinal is MERCHANT's plus CARDHOLDER's, as PGWebLibImpl sums them. */
	public enum Receipts {
		NONE, MERCHANT, CARDHOLDER, BOTH
	}

	private Bitmap merchantReceipt;
	private Bitmap cardholderReceipt;
	private Receipts receipts = Receipts.NONE;

	public Bitmap getMerchantReceipt() {
		return merchantReceipt;
	}

	public void setMerchantReceipt(Bitmap merchantReceipt) {
		this.merchantReceipt = merchantReceipt;
	}

	public Bitmap getCardholderReceipt() {
		return cardholderReceipt;
	}

	public void setCardholderReceipt(Bitmap cardholderReceipt) {
		this.cardholderReceipt = cardholderReceipt;
	}

	public Receipts getReceipts() {
		return receipts;
	}

	public void setReceipts(Receipts receipts) {
		this.receipts = receipts;
	}
}
