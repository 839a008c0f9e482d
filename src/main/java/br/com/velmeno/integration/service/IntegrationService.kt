/*
 * Holds a Messenger to the calling app's bound service and sends it either the transaction result
 * or a stop notice. The connection callbacks set and clear the messenger, and setBound records
 * whether the caller holds the binding. send needs both, and otherwise drops the message without
 * notice. enviaMensagem packs SaidaTransacao in one of two forms under the same Bundle key.
 */
package br.com.velmeno.integration.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.parser.InputParser

/**
 * Connection to the calling app's service: the result goes there in a Message.
 */
class IntegrationService : ServiceConnection {
    private var messenger: Messenger? = null
    private var bound = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        messenger = service?.let { Messenger(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        messenger = null
    }

    fun setBound(bound: Boolean) {
        this.bound = bound
    }

    /**
     * The older interface library reads the Serializable object; the newer one the output URI.
     */
    fun enviaMensagem(saidaTransacao: SaidaTransacao, modoAntigo: Boolean) {
        val data = Bundle()
        // Both forms share KEY_SAIDA_TRANSACAO, so the receiver must expect a Serializable in the
        // old mode and a String in the new one.
        if (modoAntigo) {
            data.putSerializable(KEY_SAIDA_TRANSACAO, saidaTransacao)
        } else {
            val output = InputParser("app", "payment")
            output.addObject(saidaTransacao)
            data.putString(KEY_SAIDA_TRANSACAO, output.toString())
        }
        send(Message.obtain(null, MSG_SAIDA_TRANSACAO).apply { this.data = data })
    }

    fun enviaMensagemStop() {
        send(Message.obtain(null, MSG_STOP))
    }

    private fun send(message: Message) {
        // A false bound drops the message even while a messenger is still held, and a null
        // messenger drops it through the safe call.
        if (!bound) return
        try {
            messenger?.send(message)
        } catch (e: RemoteException) {
            // The caller is gone: nobody is left to receive the result
            Log.e(TAG, "enviaMensagem", e)
        }
    }

    companion object {
        const val MSG_SAIDA_TRANSACAO = 1
        const val MSG_STOP = 2
        const val KEY_SAIDA_TRANSACAO = "SaidaTransacao"
        private const val TAG = "IntegrationService"
    }
}
