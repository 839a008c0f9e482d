/*
 * Callbacks the library makes into the app during one transaction. onPinpadCommand returns the
 * PinpadListener that later supplies what the user typed, and onTransactionFinished carries the
 * final result code.
 */
package br.com.talrezo.pgweblib.entidades;

/**
 * Chamadas da biblioteca ao aplicativo durante uma transacao.
 */
public interface TransactionListener {
	PinpadListener onPinpadCommand(int commandCode, boolean keyUsingComm, String pinpadId);

	void onTransactionFinished(int transactionResult);

	void onDisplayMessage(String message);

	void onDisplayQRCode(String optionMessage, String qrCodeContent);

	String onTypedData(GetData request);

	/** Each item is answered through PGWebLib.addParameters before returning true; false cancels. */
	boolean onMoreData(GetData[] moreRequests);
}
