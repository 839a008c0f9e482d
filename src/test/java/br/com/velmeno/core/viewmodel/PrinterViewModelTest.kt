/*
 * Checks a PrinterViewModel taken from a MainActivity that Robolectric builds and resumes. A test
 * print must reach PrinterSimulado, whose impressos list works as a log of what was printed. When
 * hasPrintFunction is false, printReceipt must add nothing to that log. impressos is read through
 * the class and not through the view model, so it is shared state. For that reason both tests
 * record its size first and judge only what is appended after it.
 */
package br.com.velmeno.core.viewmodel

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import br.com.talrezo.printersimulado.PrinterSimulado
import br.com.velmeno.features.model.PrinterStatus
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.Receipt
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrinterViewModelTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val printer = ViewModelProvider(activity)[PrinterViewModel::class.java]

    @Test
    fun printTestReachesTheSimulatedPrinter() {
        val before = PrinterSimulado.impressos.size
        assertNull(printer.printerStatus.value)
        printer.printTest(printer.testReceipt)
        // printTest completes later, so waitFor polls until printerStatus leaves null; the status
        // must then be PrinterStatus(0).
        assertEquals(PrinterStatus(0), waitFor { printer.printerStatus.value })
        // Waits for four new entries before comparing them: the test text list joined by newlines,
        // then three empty entries, in that order.
        waitFor { PrinterSimulado.impressos.size.takeIf { it >= before + 4 } }
        assertEquals(
            listOf(TestsManager.PRINTER_TEXT_LIST.joinToString("\n"), "", "", ""),
            PrinterSimulado.impressos.drop(before)
        )
    }

    @Test
    fun receiptsAreNotPrintedInThisFlavor() {
        // Every line ends with exactly one newline: "B\n" is not doubled, so three parts give
        // "A\nB\nC\n". An empty list gives "".
        assertEquals("A\nB\nC\n", printer.generateRawReceipt(listOf("A", "B\n", "C")))
        assertEquals("", printer.generateRawReceipt(emptyList()))

        val before = PrinterSimulado.impressos.size
        assertFalse(printer.hasPrintFunction)
        // Each branch: graphic, merchant text, customer text (built with the logo)
        listOf(
            Receipt(listOf("VIA"), listOf("VIA"), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)),
            Receipt(listOf("VIA ESTABELECIMENTO"), listOf("VIA CLIENTE")),
            Receipt(null, listOf("VIA CLIENTE", "VALOR R$ 10,00")),
            null
        ).forEach(printer::printReceipt)
        // Long enough for a print's pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second of idle main-looper time has passed, and the count is still unchanged, so none
        // of the four receipts was printed (a null receipt included).
        assertEquals(before, PrinterSimulado.impressos.size)
    }
}
