/*
 * Declares how the network state is read: polled through isConnected or getState, or observed as
 * LiveData or a Flow of State values that pair the connected flag with a transport Type.
 */
package br.com.velmeno.features.itens.connection

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * Network state of the device
 */
interface Connection {
    fun isConnected(): Boolean

    fun getState(): State

    fun state(): LiveData<State>

    fun stateFlow(): Flow<State>

    data class State(val isConnected: Boolean, val type: Type)

    enum class Type { UNKNOWN, WIFI, CELLULAR, ETHERNET }
}
