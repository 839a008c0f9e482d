/*
 * The payment library as the app sees it. init takes the listeners through which the library calls
 * back, including a ConfigListener, plus the validaRede flag and a paramTag text.
 * setConfigListener takes the same ConfigListener and validaRede pair again after start-up.
 */
package br.com.talrezo.pgweblib;

import br.com.talrezo.pgweblib.entidades.ConfigListener;
import br.com.talrezo.pgweblib.entidades.ConfirmationParams;
import br.com.talrezo.pgweblib.entidades.GraphicReceipts;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.entidades.Operation;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;
import br.com.talrezo.pgweblib.entidades.TransactionListener;
import br.com.talrezo.pgweblib.implementacao.CardEventListener;

import java.util.Map;

/**
 * Biblioteca de pagamento vista pelo aplicativo.
 */
public interface PGWebLib {
	void init(TransactionListener transactionListener, PinpadListener pinpadListener,
			CardEventListener cardEventListener, ConfigListener configListener,
			TesteHardwareListener listener, boolean validaRede, String paramTag);

	/**
	 * The parameter map uses Short keys, the same key type that getResult takes.
	 */
	int addParameters(Map<Short, String> parameters);

	void confirmation(ConfirmationParams confirmationData);

	void executeTransaction();

	void testKey(TestKeyListener listener);

	String getResult(Short id);

	Operation[] getOperations(byte operationId);

	MerchantInfo getMerchantInfo();

	boolean getCurrentOperation();

	void setConfigListener(ConfigListener configListener, boolean validaRede);

	int newTransaction(byte type);

	int removeCard();

	GraphicReceipts getGraphicReceipts();

	/**
	 * Callback handed to testKey, which reports an int result and an untyped data object.
	 */
	interface TestKeyListener {
		void onTestFinished(int result, Object data);
	}
}
