/*
 * USB pin-pad kinds that DispositivoUsb reports to SerialDeviceFactory.
 */
package br.com.talrezo.posplug.serial;

/**
 * Tipos de pin-pad USB.
 */
public enum USBType {
    NONE, OLD_USB, PAX_USB, USB
}
