// Stand-in for the serial link to a PAX USB pin-pad (hardware, not present here).
package br.com.talrezo.posplug.serial;

public class PaxUsbSerialDevice extends DispositivoAusente {
}
