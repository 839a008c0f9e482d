/*
 * Common contract for pin-pad links: open or listen to connect, read and write raw bytes, and
 * close to release them.
 */
package br.com.talrezo.posplug.serial;

/**
 * Dispositivo de comunicacao com o pin-pad. Negative returns are errors.
 */
public interface SerialDevice {
    int open();

    int listen();

    int close();

    /** Waits up to millis for data; returns the bytes read into data, 0 when none came. */
    int read(long millis, int maxLen, byte[] data);

    int write(int len, byte[] data);
}
