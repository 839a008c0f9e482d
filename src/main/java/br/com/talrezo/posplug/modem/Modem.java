/*
 * Logs the SIM state, as the int constant TelephonyManager reports, together with the caller's
 * tag; nothing else about the modem is set up here.
 */
package br.com.talrezo.posplug.modem;

import android.content.Context;
import android.telephony.TelephonyManager;

import br.com.talrezo.posplug.logs.Logs;

/**
 * Modulo do modem (SIM).
 */
public class Modem {

    public static void inicializaModuloModem(Context context, String tag) {
        TelephonyManager telephony =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Logs.POS_Log("Modem " + tag + ": estado do SIM " + telephony.getSimState());
    }
}
