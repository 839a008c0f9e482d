/*
 * Reads and writes the pin-pad connection settings in a private SharedPreferences file. The
 * connection type is stored by its enum name, and the TCP host and port are read with defaults.
 */
package br.com.talrezo.posplug.serial;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Configuracao do pin-pad: tipo de conexao e endereco TCP.
 */
public class ConfigSerial {
    private final SharedPreferences preferencias;

    public ConfigSerial(Context context) {
        preferencias = context.getSharedPreferences("ConfigSerial", Context.MODE_PRIVATE);
    }

    /** Null until a pin-pad type is chosen. */
    public SerialTypes getPinType() {
        String tipo = preferencias.getString("pinType", null);
        // valueOf throws IllegalArgumentException if the stored name matches no SerialTypes
        // constant.
        return tipo == null ? null : SerialTypes.valueOf(tipo);
    }

    public void setPinType(SerialTypes tipo) {
        // Putting a null string removes the key, so getPinType returns null again afterwards.
        preferencias.edit().putString("pinType", tipo == null ? null : tipo.name()).apply();
    }

    /** Defaults to this machine, where a pin-pad simulator would listen. */
    public String getHost() {
        return preferencias.getString("host", "localhost");
    }

    public int getPort() {
        return preferencias.getInt("port", 15000);
    }
}
