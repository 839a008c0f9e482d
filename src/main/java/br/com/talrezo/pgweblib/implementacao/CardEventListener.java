/*
 * Callback for card events from the embedded pinpad, given as int codes.
 */
package br.com.talrezo.pgweblib.implementacao;

/**
 * Eventos de cartao do pinpad embarcado.
 */
public interface CardEventListener {
	void onCardEvent(int event);
}
