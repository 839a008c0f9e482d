// Stand-in for the device printer: keeps in memory what was printed and reports success.
package br.com.talrezo.printersimulado;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import br.com.talrezo.printer.IPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterSimulado implements IPrinter {
    /** Everything printed, in order: text lines, images, and "" for each form feed. */
    public static final List<Object> impressos = Collections.synchronizedList(new ArrayList<>());

    // PrinterManager builds printers by reflection through this constructor.
    public PrinterSimulado(Context context) {
    }

    @Override
    public void printLine(String text, Listener listener) {
        Log.d("PrinterSimulado", text);
        imprime(text, listener);
    }

    @Override
    public void printImage(Bitmap image, Listener listener) {
        imprime(image, listener);
    }

    @Override
    public void printFormFeed(Listener listener) {
        imprime("", listener);
    }

    private void imprime(Object conteudo, Listener listener) {
        impressos.add(conteudo);
        listener.onPrinterStatus(0);
    }
}
