/*
 * Contract for APN settings: a connected flag plus the APN's name and value.
 */
package br.com.velmeno.core.interfaces

interface Apn {
    fun setConectado(connected: Boolean)
    fun getConectado(): Boolean
    fun getNameApn(): String?
    fun getApn(): String?
}
