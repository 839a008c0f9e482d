/*
 * Holds the state of a request from another app. clear resets it, treatIncomingInfo reads the
 * Intent, and the getters then give the operation, amount, parameters and personalization.
 * sendSaidaTransacao sends the result back.
 */
package br.com.velmeno.core.interfaces

import android.content.Intent
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.Personalizacao
import br.com.talrezo.interfaceautomacao.SaidaTransacao

/**
 * The request of a calling automation app and the way its result goes back.
 */
interface IntegrationInfo {
    var integracaoAntiga: Boolean

    fun clear()

    fun sendSaidaTransacao(saidaTransacao: SaidaTransacao)

    suspend fun getOper(): PWOPER

    fun getAmount(): String

    suspend fun getTransactionParams(): HashMap<Short, String>?

    suspend fun getPersonalizacao(): Personalizacao?

    fun getOperacao(): Operacoes

    suspend fun treatIncomingInfo(intent: Intent)
}
