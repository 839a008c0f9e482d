/*
 * Maps a connection type to a new SerialDevice. Every call builds a fresh instance, and any type
 * without a case here gets null.
 */
package br.com.talrezo.posplug.serial;

import android.content.Context;

/**
 * Fabrica dos dispositivos seriais.
 */
public class SerialDeviceFactory {

    /**
     * The USB device follows the pin-pad plugged in; PIN_EMBARCADO is left to
     * SerialExtendedFactory.
     */
    public SerialDevice obtemDeviceSerial(SerialTypes type, Context context) {
        switch (type) {
            case BLUETOOTH:
                return new BluetoothSerialDevice();
            case TCP:
                return new TcpSerialDevice(context);
            case USB:
                // For USB, the attached kind is probed on each call: OLD_USB and PAX_USB get their
                // own devices, and every other result, NONE included, gets NewUsbSerialDevice.
                USBType usb = DispositivoUsb.validaTipoConexaoUSB(context);
                if (usb == USBType.OLD_USB) {
                    return new OldUsbSerialDevice();
                }
                return usb == USBType.PAX_USB ? new PaxUsbSerialDevice() : new NewUsbSerialDevice();
            default:
                return null;
        }
    }
}
