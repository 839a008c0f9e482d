/*
 * App-side sink for the library's requests, each turned into TransactionData that the screens
 * collect from flow. onCaptureReceive and onPinReceive may suspend, while the other receive calls
 * return at once. isActive and isTransactionFinished report the state to callers. Self-test
 * results travel back on their own channel rather than through flow.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Receives the library's requests and hands them to the screens through flow.
 */
interface PGWebReceptor {
    val flow: Flow<TransactionData>

    // Self-test results (0 passed, -210 failed) going back to the library
    val testCallChannel: Channel<Int>

    suspend fun onCaptureReceive(capture: Capture?)

    fun onDisplayReceive(display: DisplayMessage)

    fun onMenuReceive(menu: Menu)

    suspend fun onPinReceive(display: DisplayMessage?)

    fun isActive(): Boolean

    fun isTransactionFinished(): Boolean

    fun onFinishReceive(result: TransactionResult, saidaTransacao: SaidaTransacao?)

    fun onHardwareTestRequest()
}
