/*
 * Prepares the library's folder under the app's private files directory.
 */
package br.com.talrezo.posplug.files;

import android.content.Context;

import br.com.talrezo.posplug.logs.Logs;

/**
 * Arquivos da biblioteca.
 */
public class File {

    /**
     * Creates files/pgweblib, where some terminals keep their receipts, when cria is set.
     */
    public static void iniciaArquivos(Context context, boolean cria, String tag) {
        java.io.File pasta = new java.io.File(context.getFilesDir(), "pgweblib");
        // The checks short-circuit, so mkdirs runs only when cria is set and the folder is
        // missing. A failure is logged, not thrown, and startup goes on.
        if (cria && !pasta.isDirectory() && !pasta.mkdirs()) {
            Logs.POS_Log("iniciaArquivos " + tag + ": nao criou " + pasta);
        }
    }
}
