/*
 * Pin-pad connection kinds. ConfigSerial stores them by name, so renaming a constant loses the
 * saved choice.
 */
package br.com.talrezo.posplug.serial;

/**
 * Tipos de conexao com o pin-pad.
 */
public enum SerialTypes {
    PIN_EMBARCADO, BLUETOOTH, USB, TCP
}
