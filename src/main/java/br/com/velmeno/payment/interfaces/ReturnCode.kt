/*
 * Supplies the fallback text shown when the library gives no result message.
 */
package br.com.velmeno.payment.interfaces

interface ReturnCode {
    // Message for a PWRET code, or null when the code has none
    fun getMapValue(valor: Int): String?
}
