/*
 * Process-wide holder of the last self-test request. setTest writes the index and the value
 * together, and screens read them back through currentIndex and getValueInfo. PRINTER_TEXT_LIST
 * holds the lines sent for the printer test.
 */
package br.com.velmeno.features.model

/**
 * The hardware test the library asked for last, and the value it sent with it
 */
object TestsManager {
    const val KEYPAD = 0
    const val SIM = 1
    const val INFO = 2
    const val PRINTER = 3

    /**
     * Writable from outside, unlike valueInfo, which only setTest changes.
     */
    var currentIndex: Int = KEYPAD

    private var valueInfo: String? = null

    val PRINTER_TEXT_LIST: List<String> = listOf(
        "TESTE DE IMPRESSORA",
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
        "abcdefghijklmnopqrstuvwxyz",
        "0123456789 .,:;-+*/=()",
        "FIM DO TESTE"
    )

    fun getValueInfo(): String? = valueInfo

    fun setTest(index: Int, value: String?) {
        currentIndex = index
        valueInfo = value
    }
}
