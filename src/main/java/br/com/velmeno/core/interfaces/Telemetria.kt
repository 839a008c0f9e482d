/*
 * Get and set pairs for five usage counters; the increment extensions in TelemetriaImpl's file are
 * built on them.
 */
package br.com.velmeno.core.interfaces

/**
 * Usage counters the library reads and resets.
 */
interface Telemetria {
    fun getEndedSell(): Int
    fun setEndedSell(value: Int)
    fun getLateralMenu(): Int
    fun setLateralMenu(value: Int)
    fun getFirstOpen(): Int
    fun setFirstOpen(value: Int)
    fun getScreenView(): Int
    fun setScreenView(value: Int)
    fun getAppException(): Int
    fun setAppException(value: Int)
}
