package br.com.velmeno.features.itens.printer

import android.graphics.Bitmap
import br.com.talrezo.printer.IPrinter
import kotlinx.coroutines.delay

/**
 * Prints a text line or an image followed by three form feeds, with a short pause before and after.
 * Any other content type is rejected.
 */
internal suspend fun PrinterImpl.printContentWithDelay(content: Any, iPrinter: IPrinter) {
    // Waits 100 ms before printing. An unsupported content type throws here, before any form feed
    // is sent.
    delay(100)
    when (content) {
        is String -> iPrinter.printLine(content, this)
        is Bitmap -> iPrinter.printImage(content, this)
        else -> throw PrinterExceptions.PrinterUnsupportedFormatException()
    }
    iPrinter.printFormFeed(this)
    iPrinter.printFormFeed(this)
    iPrinter.printFormFeed(this)
    delay(100)
}
