/*
 * A loop on its own thread reads single bytes from the serial device and hands each one to the
 * handler's listener.
 */
package checkevents;

import br.com.talrezo.posplug.serial.Serial;

/**
 * Le do pinpad embarcado um byte por evento de cartao e o repassa ao listener.
 */
public class CheckEventsTask implements Runnable {
    private static final long ESPERA = 500;

    private final CheckEventsHandler handler;

    public CheckEventsTask(CheckEventsHandler handler) {
        this.handler = handler;
    }

    // Runs until PGWebLibImpl interrupts the thread, which it does before each new transaction.
    @Override
    public void run() {
        byte[] evento = new byte[1];
        while (!Thread.currentThread().isInterrupted()) {
            // Only a positive count means evento holds a new byte; otherwise the loop goes back to
            // check the interrupt flag.
            if (Serial.getSerialDevice().read(ESPERA, 1, evento) > 0) {
                handler.cardEventListener.onCardEvent(evento[0]);
            }
        }
    }
}
