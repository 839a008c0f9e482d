/*
 * isOk is computed on each read, and two statuses with the same code are equal as data class
 * values.
 */
package br.com.velmeno.features.model

/**
 * A status the printer reported: 0 is ok, any other code an error
 */
data class PrinterStatus(val code: Int) {
    val isOk: Boolean get() = code == 0
}
