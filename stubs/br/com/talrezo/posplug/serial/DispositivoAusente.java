// Stand-in base for pin-pad hardware that is not present here (USB, Bluetooth, embedded pin-pad):
// opening fails and a read waits its time and brings nothing.
package br.com.talrezo.posplug.serial;

public abstract class DispositivoAusente implements SerialDevice {
    @Override
    public int open() {
        return -1;
    }

    @Override
    public int listen() {
        return -1;
    }

    @Override
    public int close() {
        return 0;
    }

    @Override
    public int read(long millis, int maxLen, byte[] data) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }

    @Override
    public int write(int len, byte[] data) {
        return -1;
    }
}
