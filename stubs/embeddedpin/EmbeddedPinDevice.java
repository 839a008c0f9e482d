// Stand-in for the terminal's embedded pin-pad (hardware, not present here).
package embeddedpin;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.posplug.serial.DispositivoAusente;

public class EmbeddedPinDevice extends DispositivoAusente {
    public InterfaceUsuarioPinpad interfaceUsuarioPinpad;
}
