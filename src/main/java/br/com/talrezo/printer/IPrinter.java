/*
 * Printing contract: each call prints text, an image or a form feed, and reports its outcome
 * through the Listener passed with it.
 */
package br.com.talrezo.printer;

import android.graphics.Bitmap;

/**
 * Impressora do POS, escolhida por {@link PrinterManager}.
 */
public interface IPrinter {
    void printLine(String text, Listener listener);

    void printImage(Bitmap image, Listener listener);

    void printFormFeed(Listener listener);

    interface Listener {
        /** 0 when printed, otherwise the printer's error code. */
        void onPrinterStatus(int status);
    }
}
