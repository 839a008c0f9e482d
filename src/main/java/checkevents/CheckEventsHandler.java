/*
 * Shares one card event listener with the reading task and holds the thread that runs it.
 */
package checkevents;

import br.com.talrezo.pgweblib.implementacao.CardEventListener;

/**
 * Verificacao de eventos de cartao do pinpad embarcado: quem recebe os eventos e a thread que os
 * busca.
 */
public class CheckEventsHandler {
    public final CardEventListener cardEventListener;
    public Thread thread;

    public CheckEventsHandler(CardEventListener cardEventListener) {
        this.cardEventListener = cardEventListener;
    }
}
