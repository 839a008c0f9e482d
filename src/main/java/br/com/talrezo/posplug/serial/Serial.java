package br.com.talrezo.posplug.serial;

import android.content.Context;

/**
 * Classe que faz a comunicação com os pin-pads
 */
public class Serial {
    public static SerialDevice serialDevice;
    public static RxBuffer rxBuffer;
    public static SerialTypes serialTipoPinpad;

    /**
     * Fecha a conexão com o pin-pad
     */
    public static int HW_iSerialClose() {
        // The buffer is dropped even when no device exists, so reading after a close needs a new
        // HW_iSerialOpen.
        rxBuffer = null;
        if (serialDevice != null) {
            return serialDevice.close();
        }

        return 0;
    }

    /**
     * Abertura de conexão.
     *
     * @return int
     */
    public static int HW_iSerialListen() {
        return serialDevice.listen();
    }

    /**
     * Abrir a conexão com o PIN-Pad
     *
     * @return int
     */
    public static int HW_iSerialOpen() {
        // A fresh buffer discards unread bytes from a previous session. This must run before
        // HW_iSerialRxBlk, which dereferences rxBuffer.
        rxBuffer = new RxBuffer();
        return serialDevice.open();
    }

    /**
     * Leitura no buffer (blocking)
     */
    public static int HW_iSerialRxBlk(long millis, int dataLen, byte[] data) {


        // The device is read only once every buffered byte has been consumed. A result of 0 or
        // below is returned as is and leaves the buffer untouched.
        if (rxBuffer.readPos >= rxBuffer.readLen) {
            int tamanholido = serialDevice.read(millis, RxBuffer.TAMANHO_MAXIMO, rxBuffer.data);
            if (tamanholido <= 0) {
                return tamanholido;
            } else {
                rxBuffer.readPos = 0;
                rxBuffer.readLen = tamanholido;
            }
        }

        // This returns at most what is left in the buffer, copied to the start of data. Example:
        // with readLen 10 and readPos 6, a request for 8 returns 4 bytes and leaves readPos at 10.
        dataLen = Math.min(dataLen, rxBuffer.readLen - rxBuffer.readPos);
        System.arraycopy(rxBuffer.data, rxBuffer.readPos, data, 0, dataLen);
        rxBuffer.readPos += dataLen;

        return dataLen;
    }

    /**
     * Escreve para o PIN-Pad
     *
     * @return int
     */
    public static int HW_iSerialTxBlk(byte[] txData, int txLen) {
        return serialDevice.write(txLen, txData);
    }

    /**
     * Limpa o tipo de pin-pad que está há uma conexão aberta
     */
    public static void clearSerialTipoPinpad() {
        Serial.serialTipoPinpad = null;
    }

    /**
     * Recupera o device serial
     *
     * @return SerialDevice Objeto con os métodos dependendo de cada conexão.
     */
    public static SerialDevice getSerialDevice() {
        return serialDevice;
    }

    /**
     * Recupera o tipo de pin-pad
     *
     * @return SerialTypes
     */
    public static SerialTypes getSerialTipoPinpad() {
        return Serial.serialTipoPinpad;
    }

    /**
     * Inicializar o módulo serial
     *
     * @param type   Tipo de dispositivo.
     * @param appCtx Application Context
     */
    public static void iniciaModuloSerial(final SerialTypes type, Context appCtx, SerialDeviceFactory factory) {
        // Criação do device de acordo com o tipo
        if (serialDevice == null
                || (type == SerialTypes.BLUETOOTH && !(serialDevice instanceof BluetoothSerialDevice))) {
            // Criação do device
            serialDevice = factory.obtemDeviceSerial(type, appCtx);
        } else {
            // Recria o device ou não
            if (type == SerialTypes.USB) {
                if ((
                            !(serialDevice instanceof NewUsbSerialDevice) &&
                            !(serialDevice instanceof OldUsbSerialDevice)
                        )
                ) {
                    // Cria o device para USB
                    serialDevice = factory.obtemDeviceSerial(type, appCtx);
                }
            } else if (type == SerialTypes.TCP) {
                // Outside USB, TCP and BLUETOOTH, an existing device is kept whatever its class.
                if (!(serialDevice instanceof TcpSerialDevice)) {
                    // Cria o device para TCP
                    serialDevice = factory.obtemDeviceSerial(type, appCtx);
                }
            }
        }

        // Ajusta o device se for USB dependendo do tipo de pin-pad
        if (type == SerialTypes.USB) {
            // Tipo de conexão USB está relacionado ao tipo de pin-pad.
            final boolean old = DispositivoUsb.validaTipoConexaoUSB(appCtx) == USBType.OLD_USB;

            // validaTipoConexaoUSB may block waiting for USB permission. For an old pin-pad, a New
            // or PAX device is replaced. For any other pin-pad, an Old device is replaced. Both
            // replacements come from the factory.
            if ((
                    ((old) && (
                           (serialDevice instanceof NewUsbSerialDevice)
                        || (serialDevice instanceof PaxUsbSerialDevice)
                    ))
            )) {
                serialDevice = factory.obtemDeviceSerial(type, appCtx);
            } else if (!old && (serialDevice instanceof OldUsbSerialDevice)) {
                serialDevice = factory.obtemDeviceSerial(type, appCtx);
            }
        }

        // Guarda o tipo associado
        Serial.serialTipoPinpad = type;

        // Se for TCP, abre a comunicação
        if (type == SerialTypes.TCP) {
            // Only TCP opens here; other types wait for the caller to call HW_iSerialOpen.
            HW_iSerialOpen();
        }
    }

    public static final class RxBuffer {
        /**
         * Each device read fills at most 2048 bytes, the capacity of data.
         */
        public static final int TAMANHO_MAXIMO = 2048; //bytes
        public final byte[] data = new byte[TAMANHO_MAXIMO];
        public int readPos = 0;
        public int readLen = 0;
    }
}
