package br.com.velmeno.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

object BitmapFormat {

    private const val FONT_SIZE = 15
    private const val RECEIPT_WIDTH = 384
    private const val OFFSET = 16
    private const val POSITION_Y = 5
    private const val TEXT_MARGIN = 0
    private const val INCLUDE_PAD = false

    fun receiptFormat(receiptText: String): Bitmap {
        val paintStaticLayout = TextPaint().also {
            it.textSize = FONT_SIZE.toFloat()
            it.typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
        }
        // Wrapped at the receipt width, on a 400 px (384 + 16) render; INCLUDE_PAD is passed as
        // includePad.
        val imageText = StaticLayout(
            receiptText, paintStaticLayout, RECEIPT_WIDTH,
            Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, INCLUDE_PAD
        )
        // Height follows the laid-out text, so longer receipts give taller bitmaps.
        val textBitmap = Bitmap.createBitmap(
            RECEIPT_WIDTH + OFFSET, imageText.height, Bitmap.Config.RGB_565
        )
        val textCanvas = Canvas(textBitmap)
        // RGB_565 has no alpha, so the background is filled white before the text is drawn.
        textCanvas.drawColor(Color.WHITE)
        imageText.draw(textCanvas)
        // Copy the rendered text into a bitmap of the receipt width
        val bitmapReturn: Bitmap = Bitmap.createBitmap(
            RECEIPT_WIDTH, textBitmap.height + POSITION_Y, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmapReturn)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().also {
            it.color = Color.BLACK
            it.textSize = FONT_SIZE.toFloat()
        }
        // Drawn at (0, 5), so the rightmost 16 px of the 400 px render, past the text, are cropped
        // and the target is 5 rows taller than the render.
        canvas.drawBitmap(
            textBitmap,
            TEXT_MARGIN.toFloat(),
            POSITION_Y.toFloat(),
            paint
        )

        return bitmapReturn
    }
}
