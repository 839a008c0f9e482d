package br.com.velmeno.payment.extensions

/**
 * The library writes its messages in capitals; they are shown in sentence case.
 */
fun capitalizeFirst(text: String): String = text.lowercase().replaceFirstChar { it.titlecase() }

// The library breaks display lines with '\r'
fun String.formattedMessage(): String = replace('\r', '\n').trim()
