/*
 * Wraps one PrinterImpl built from the application context, and the singleton scope makes every
 * injected caller share that printer and its status listener list. Status callbacks are added to
 * and removed from that list directly. print forwards any content, after turning a TestReceipt
 * into a single text.
 */
package br.com.velmeno.features.itens.printer

import android.content.Context
import br.com.velmeno.features.model.PrinterStatus
import br.com.velmeno.features.model.printer.TestReceipt
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Prints a String, a Bitmap or a TestReceipt and reports the printer status
 */
@Singleton
class PrintManager @Inject constructor(@ApplicationContext context: Context) {
    private val printer = PrinterImpl(context)

    fun registerStatusCallback(callback: (PrinterStatus) -> Unit) {
        printer.statusCallbacks.add(callback)
    }

    fun unregisterStatusCallback(callback: (PrinterStatus) -> Unit) {
        printer.statusCallbacks.remove(callback)
    }

    // A test receipt goes out as one text, a line per entry.
    suspend fun print(content: Any) =
        printer.print(if (content is TestReceipt) content.textList.joinToString("\n") else content)
}
