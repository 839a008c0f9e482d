// Stand-in for the serial link to a Bluetooth pin-pad (hardware, not present here).
package br.com.talrezo.posplug.serial;

public class BluetoothSerialDevice extends DispositivoAusente {
}
