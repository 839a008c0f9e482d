/*
 * Adapts suspend callbacks to the blocking callback interface of TransactionListenerBase.
 * Implementers supply the suspend methods, and transactionListener wraps them in an adapter.
 * Callbacks that return a value, and onDisplayMessage, block the calling thread until the suspend
 * call finishes. The others are launched in the background and not awaited.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Machine
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.talrezo.pgweblib.entidades.PinpadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

interface PGWebListener {

    suspend fun onPinpadCommand(
        commandId: Int,
        allowTyping: Boolean,
        previousMsg: String?
    ): PinpadListener

    suspend fun onTypedData(getData: GetData): String

    suspend fun onDisplayMessage(message: String?)

    suspend fun onMoreData(getData: Array<GetData>): Boolean

    suspend fun onDisplayQRCode(qrCode: String?, prompt: String)

    suspend fun onTransactionFinished(iRet: Int)

    suspend fun moreDataAddParam(data: String)

    suspend fun pinpadAddMenu(posMenu: Int)

    /**
     * This is a custom getter, so each read builds a new adapter with its own Machine and
     * coroutine scope. Callers should read it once and keep the result.
     */
    val transactionListener: TransactionListenerBase
        get() = object : TransactionListenerBase() {

            override var machine: Machine = Machine()

            // Supervised scope whose uncaught failures are only printed
            private val scope: CoroutineScope = let {
                // The SupervisorJob keeps one failed launched callback from cancelling the scope
                // and later callbacks.
                val coroutineContext: CoroutineContext =
                    Dispatchers.Default + SupervisorJob()
                val handler: CoroutineContext =
                    CoroutineExceptionHandler() { _, exception ->
                        exception.printStackTrace()
                    }
                CoroutineScope(coroutineContext + handler)
            }

            // Blocking calls run on this context, so they use the same Default dispatcher and
            // handler as launched calls.
            private val coroutineContext = scope.coroutineContext

            // runBlocking parks the library's thread until the suspend result exists, so the
            // library gets a value back. An exception thrown inside is rethrown to that caller
            // rather than reaching the handler.
            override fun onPinpadCommand(
                commandId: Int,
                allowTyping: Boolean,
                previousMsg: String?
            ): PinpadListener =
                runBlocking(coroutineContext) {
                    this@PGWebListener.onPinpadCommand(commandId, allowTyping, previousMsg)
                }

            override fun onTypedData(getData: GetData): String =
                runBlocking(coroutineContext) {
                    this@PGWebListener.onTypedData(getData)
                }

            override fun onDisplayMessage(message: String?) {
                runBlocking(coroutineContext) {
                    this@PGWebListener.onDisplayMessage(message)
                }
            }

            override fun onMoreData(getData: Array<GetData>): Boolean =
                runBlocking(coroutineContext) {
                    this@PGWebListener.onMoreData(getData)
                }

            // This returns at once. Launched calls on the Default pool may overlap or finish out
            // of order, and their failures are only printed.
            override fun onDisplayQRCode(qrCode: String?, prompt: String) {
                scope.launch {
                    this@PGWebListener.onDisplayQRCode(qrCode, prompt)
                }
            }

            override fun onTransactionFinished(returnCode: Int) {
                scope.launch {
                    this@PGWebListener.onTransactionFinished(returnCode)
                }
            }

            override fun moreDataAddParam(data: String) {
                scope.launch {
                    this@PGWebListener.moreDataAddParam(data)
                }
            }

            override fun pinpadAddMenu(posMenu: Int) {
                scope.launch {
                    this@PGWebListener.pinpadAddMenu(posMenu)
                }
            }

        }
}
