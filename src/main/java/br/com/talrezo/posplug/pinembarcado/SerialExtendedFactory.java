package br.com.talrezo.posplug.pinembarcado;

import android.content.Context;

import br.com.talrezo.posplug.serial.SerialDevice;
import br.com.talrezo.posplug.serial.SerialDeviceFactory;
import br.com.talrezo.posplug.serial.SerialTypes;

import embeddedpin.EmbeddedPinDevice;

/**
 * SerialExtendedFactory
 * Customização da fábrica para incluir referências ao SDK de Pin Embarcado
 */
public class SerialExtendedFactory extends SerialDeviceFactory {
    /**
     * Only PIN_EMBARCADO is resolved here, with a new EmbeddedPinDevice on every call. Every other
     * type goes to the base factory unchanged.
     */
    @Override
    public SerialDevice obtemDeviceSerial(SerialTypes type, final Context context) {
        /* Customização para disponibilizar a referência ao SDK de Pin Embarcado */
        // Criação do device associado ao pin-embarcado
        if (type == SerialTypes.PIN_EMBARCADO) {
            return new EmbeddedPinDevice();
        }
        return super.obtemDeviceSerial(type, context);
    }
}
