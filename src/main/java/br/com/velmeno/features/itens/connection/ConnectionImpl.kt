/*
 * Answers connectivity queries by delegating to a ConnectionManagerImpl built from the application
 * context. It offers the state as a snapshot, a LiveData or a Flow. While observed, both streams
 * register a ConnectionCallback with the manager and rebuild the whole state whenever it fires.
 * Each call to state() or stateFlow() creates a separate observer with its own callback.
 */
package br.com.velmeno.features.itens.connection

import android.content.Context
import androidx.lifecycle.LiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

/**
 * Connection Interface implementation
 * @param context Application context
 */
internal class ConnectionImpl @Inject constructor(@ApplicationContext context: Context) :
    Connection {
    internal val manager: ConnectionManager = ConnectionManagerImpl(context)

    override fun isConnected(): Boolean {
        return manager.isConnected()
    }

    override fun getState(): Connection.State {
        return Connection.State(isConnected(), manager.getType())
    }

    override fun state(): LiveData<Connection.State> {
        return StateObserver()
    }

    /**
     * The callback is registered when collection starts and unregistered by awaitClose when the
     * collector cancels. Unlike the LiveData, nothing is emitted until the first change. trySend
     * does not suspend, so it can be called from the callback.
     */
    override fun stateFlow(): Flow<Connection.State>  = callbackFlow {
        val callback = ConnectionCallback {
            trySend(getState())
        }
        manager.registerCallback(callback)
        awaitClose {
            manager.unregisterCallback(callback)
        }
    }

    private inner class StateObserver() : LiveData<Connection.State>() {
        val callback = ConnectionCallback {
            postValue(getState())
        }

        /**
         * The current state is posted before registering, so a new observer gets a value without
         * waiting for a network change.
         */
        override fun onActive() {
            super.onActive()
            postValue(getState())
            manager.registerCallback(callback)
        }

        override fun onInactive() {
            super.onInactive()
            manager.unregisterCallback(callback)
        }
    }
}
