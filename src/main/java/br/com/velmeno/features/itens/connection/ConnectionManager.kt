/*
 * Internal to this module. Callers keep the callback instance they register, because
 * unregisterCallback takes that same instance to stop the notices.
 */
package br.com.velmeno.features.itens.connection

/**
 * Reads the network state and reports its changes to one callback
 */
internal interface ConnectionManager {
    fun isConnected(): Boolean

    fun getType(): Connection.Type

    fun registerCallback(callback: ConnectionCallback)

    fun unregisterCallback(callback: ConnectionCallback)
}
