/*
 * Exposes printer status as LiveData and turns receipts into printable text or images. A callback
 * that feeds the status is registered with PrintManager when the object is built and unregistered
 * in onCleared. printReceipt picks one form of the receipt and hands it to print. print runs
 * sendT5 and then PrintManager.print in viewModelScope, but only when hasPrintFunction is true.
 * printTest calls PrintManager.print directly, with no gate and no sendT5.
 */
package br.com.velmeno.core.viewmodel

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velmeno.core.domain.TermInfo
import br.com.velmeno.core.extensions.convertBitmap
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.features.itens.printer.PrintManager
import br.com.velmeno.features.model.PrinterStatus
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.features.model.printer.TestReceipt
import br.com.velmeno.payment.model.Receipt
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PrinterViewModel @Inject constructor(
    private val assetManager: AssetManager,
    private val printManager: PrintManager,
    private val termInfo: TermInfo,
) : ViewModel() {

    @Inject
    lateinit var pgwebInteractor: PGWebInteractor

    /**
     * Decoded once, on first use, from the asset; use closes the stream even if decoding throws.
     */
    private val logo by lazy {
        val input = assetManager.open("images/LOGO.BMP")
        input.use {
            BitmapFactory.decodeStream(it)
        }
    }

    val testReceipt = TestReceipt(TestsManager.PRINTER_TEXT_LIST)

    private val _printerStatus = MutableLiveData<PrinterStatus>()
    val printerStatus: LiveData<PrinterStatus> get() = _printerStatus

    init {
        // postValue is used so the callback may be invoked from any thread.
        printManager.registerStatusCallback(_printerStatus::postValue)
    }

    override fun onCleared() {
        super.onCleared()
        printManager.unregisterStatusCallback(_printerStatus::postValue)
    }

    fun printInit() {

    }

    val hasPrintFunction: Boolean get() = false

    fun print(receipt: Any) {
        if (hasPrintFunction) {
            viewModelScope.launch {
                pgwebInteractor.sendT5()
                printManager.print(receipt)
            }
        }
    }

    /**
     * Only the first non-null form is printed, in this order: merchant graphic, merchant text,
     * full receipt. The full receipt is rendered as a bitmap with the logo above it, and nothing
     * is printed if that conversion yields null. A null receipt, or one whose fields are all null,
     * prints nothing.
     */
    fun printReceipt(receipts: Receipt?) {
        val graphicReceipt = receipts?.merchantGraphicReceipt
        val merchantReceipt = receipts?.merchantReceipt
        val customerReceipt = receipts?.fullReceipt

        when {
            graphicReceipt != null -> print(graphicReceipt)
            merchantReceipt != null -> {
                val rawReceipt = generateRawReceipt(merchantReceipt)
                print(rawReceipt)
            }
            customerReceipt != null -> {
                val rawReceipt = generateRawReceipt(customerReceipt)
                val bitmapReceipt = rawReceipt.convertBitmap()
                bitmapReceipt?.let {
                    val combinedBitmap = combineBitmaps(logo, it)
                    print(combinedBitmap)
                }
            }
        }
    }

    fun printTest(receipts: TestReceipt) {
        viewModelScope.launch {
            printManager.print(receipts)
        }
    }

    /**
     * A newline is appended only to lines that contain none anywhere. For example, ["A", "B\n",
     * "C"] gives "A\nB\nC\n", and an empty list gives "".
     */
    internal fun generateRawReceipt(receipts: List<String>) =
        receipts.fold("") { rawReceipt, text ->
            if (!text.contains("\n")) "$rawReceipt$text\n" else "$rawReceipt$text"
        }

    /**
     * The result is as wide as the wider bitmap, with bitmap1 centred on top and bitmap2
     * left-aligned below it. For example, a 200-wide logo over a 384-wide receipt gives width 384
     * and x = 192 - 100 = 92.
     */
    private fun combineBitmaps(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap {
        val width = maxOf(bitmap1.width, bitmap2.width)
        val height = bitmap1.height + bitmap2.height
        val xPosition = (width / 2) - (bitmap1.width / 2)
        val combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap starts transparent, so the areas left uncovered are filled white
        // first.
        combinedBitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(combinedBitmap)

        canvas.drawBitmap(bitmap1, xPosition.toFloat(), 0f, null)
        canvas.drawBitmap(bitmap2, 0f, bitmap1.height.toFloat(), null)

        return combinedBitmap
    }
}
