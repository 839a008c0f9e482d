/*
 * Signals a network change with no data, so the receiver reads the new state itself; a lambda can
 * implement it.
 */
package br.com.velmeno.features.itens.connection

fun interface ConnectionCallback {
    fun onConnectionChanged()
}
