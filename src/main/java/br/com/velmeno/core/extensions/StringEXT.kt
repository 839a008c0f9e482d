package br.com.velmeno.core.extensions

import android.graphics.Bitmap
import br.com.velmeno.core.BitmapFormat
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Amounts travel in cents: "123456" is shown as "1.234,56".
 */
fun String.formatValue(): CharSequence =
    DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("pt", "BR")))
        .format(BigDecimal.valueOf(toLongOrNull() ?: 0L, 2))

// An empty text has no height to draw
fun String.convertBitmap(): Bitmap? = takeIf(String::isNotEmpty)?.let(BitmapFormat::receiptFormat)
