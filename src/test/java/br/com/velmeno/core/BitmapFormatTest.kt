/*
 * Checks receipt rendering. receiptFormat and the convertBitmap extension draw text into a bitmap
 * 384 pixels wide, whose height grows with the number of lines; empty text gives null. Native
 * graphics mode measures real glyph widths, so a line too wide for the paper is seen to wrap onto
 * a second line.
 */
package br.com.velmeno.core

import android.graphics.Typeface
import android.text.TextPaint
import br.com.velmeno.core.extensions.convertBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class BitmapFormatTest {

    @Test
    fun receiptBitmapIsPrinterWideAndGrowsWithTheText() {
        val one = BitmapFormat.receiptFormat("VIA CLIENTE")
        // convertBitmap gives the same width as receiptFormat.
        val three = "VIA CLIENTE\nVALOR R$ 10,00\nNSU 1".convertBitmap()!!
        assertEquals(384, one.width)
        assertEquals(384, three.width)
        assertTrue(three.height > one.height)
        assertNull("".convertBitmap())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLineWiderThanThePaperGoesOnOnTheNextLine() {
        // The test takes the receipt's text to be 15 px, bold and monospace.
        val paint = TextPaint().apply { textSize = 15f; typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD) }
        // Builds W, WW, WWW and so on until the first string wider than 384 px.
        val line = generateSequence("W") { it + "W" }.first { paint.measureText(it) > 384 }
        // The same height as two short lines means the wide line was wrapped exactly once.
        assertEquals(BitmapFormat.receiptFormat("W\nW").height, BitmapFormat.receiptFormat(line).height)
    }
}
