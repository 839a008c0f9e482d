/*
 * Tags each step the screens receive, from a hardware test to the end of a transaction.
 */
package br.com.velmeno.payment.model

enum class DataType {
    HW_TEST,
    PIN,
    DISPLAY,
    CAPTURA,
    MENU,
    TRANSACTION_FINISH
}
