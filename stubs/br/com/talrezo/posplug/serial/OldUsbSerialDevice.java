// Stand-in for the serial link to a USB pin-pad of the older kind (hardware, not present here).
package br.com.talrezo.posplug.serial;

public class OldUsbSerialDevice extends DispositivoAusente {
}
