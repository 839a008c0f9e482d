package br.com.velmeno.features.itens.printer

import android.content.Context
import br.com.talrezo.printer.IPrinter
import br.com.talrezo.printer.PrinterManager
import br.com.velmeno.features.model.PrinterStatus

/**
 * Constant false and file-private, so only this file can read it.
 */
private val isGertec = false

private val isSunmi = false

/**
 * Prints on the device printer that PrinterManager picks and passes each status it reports to the
 * registered callbacks.
 */
internal class PrinterImpl(private val context: Context) : IPrinter.Listener {
    val statusCallbacks = mutableListOf<(PrinterStatus) -> Unit>()

    // One printer for the app's life: PrinterManager builds a new one on every call.
    private val printer: IPrinter by lazy { PrinterManager.getPrinter(context, null) }

    suspend fun print(content: Any) = printContentWithDelay(content, printer)

    override fun onPrinterStatus(status: Int) {
        statusCallbacks.forEach { it(PrinterStatus(status)) }
    }
}
