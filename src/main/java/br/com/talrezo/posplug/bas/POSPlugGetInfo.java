/*
 * Sends the device's manufacturer, model and Android release to the caller's listener as a single
 * log line on each call.
 */
package br.com.talrezo.posplug.bas;

import android.content.Context;
import android.os.Build;

/**
 * Informacoes do dispositivo para o log da biblioteca.
 */
public class POSPlugGetInfo {

    public interface GetInfoListener {
        void log(String string);
    }

    public static void initGetInfoModule(Context context, GetInfoListener listener) {
        listener.log("Dispositivo: " + Build.MANUFACTURER + " " + Build.MODEL
                + " Android " + Build.VERSION.RELEASE);
    }
}
