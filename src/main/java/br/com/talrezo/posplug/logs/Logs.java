/*
 * Thin wrappers over Android's debug log that put library messages under one tag and pinpad
 * messages under another, so logcat can filter them apart.
 */
package br.com.talrezo.posplug.logs;

import android.content.Context;
import android.util.Log;

/**
 * Log da biblioteca (POS) e do pinpad (PP).
 */
public class Logs {
    private static final String TAG_POS = "POSPlug";
    private static final String TAG_PP = "PINPad";

    public static void iniciaLog(Context context) {
        POS_Log("Log iniciado: " + context.getPackageName());
    }

    public static void POS_Log(String mensagem) {
        Log.d(TAG_POS, mensagem);
    }

    public static void PP_Log(String mensagem) {
        Log.d(TAG_PP, mensagem);
    }
}
