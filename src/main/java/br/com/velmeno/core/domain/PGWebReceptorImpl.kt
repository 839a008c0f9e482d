/*
 * Turns payment-library callbacks into a stream of TransactionData items. Each callback wraps its
 * payload with a DataType and passes it to doFlow, which queues it on a one-slot channel. The flow
 * built in init takes items from that channel, drops repeats of the last emitted item (except
 * hardware tests), pauses after each emission, and then updates the active flag. Callbacks also
 * set transactionInProgress, which isTransactionFinished reports inverted.
 */
package br.com.velmeno.core.domain

import android.util.Log

import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import br.com.talrezo.interfaceautomacao.SaidaTransacao

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class PGWebReceptorImpl @Inject constructor(): PGWebReceptor {
    /**
     * Empty placeholder that init replaces with the loop that drains the channel.
     */
    override var flow: Flow<TransactionData> = flow { }

    val TAG = PGWebReceptorImpl::class.qualifiedName

    @Inject
    override lateinit var testCallChannel: Channel<Int>



    /**
     * Null until the first emission. Both the flow loop and onDisplayReceive compare new items
     * against it to drop repeats.
     */
    @Volatile
    private var lastEmit: TransactionData? = null

    private val hardwareTestChannel = Channel<Int>(1)

    /**
     * Set true at the first queued item, then true or false by item type once emitted;
     * TRANSACTION_FINISH sets it false.
     */
    @Volatile
    private var active = false

    /**
     * Capture, menu, PIN and non-FAIL displays set this true; a FAIL display or a finish sets it
     * false.
     */
    @Volatile
    private var transactionInProgress = false

    private var lastIndex: Int = 0

    /**
     * Capacity 1: extra sends suspend in their own coroutines until the flow receives, in the
     * order of the callbacks, since the scope runs one coroutine at a time.
     */
    private val channel = Channel<TransactionData>(1)

    private val handler =
        CoroutineExceptionHandler { _, _ -> }

    /**
     * SupervisorJob keeps one failed send from cancelling the others; the handler drops such
     * failures without logging. One coroutine runs at a time, so the sends start in call order.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + handler)

    init {
        // The loop never exits on its own, so collection ends only when the collector is
        // cancelled.
        flow = flow {
            Log.i(TAG,"Started flow loop")
            while (true) {
                val transactionData = channel.receive()
                // For example, a display with addDelay 500 holds the next item back 500 ms;
                // without a display or addDelay the pause is 100 ms.
                val interval = transactionData.display?.addDelay ?: 100
                if(transactionData != this@PGWebReceptorImpl.lastEmit) {
                    emit(transactionData)
                    this@PGWebReceptorImpl.lastEmit = transactionData
                    delay(interval)
                    validateState(transactionData)
                }else{
                    // Any repeated item still costs 100 ms; repeats other than HW_TEST are then
                    // dropped without touching active.
                    delay(100)
                    // Hardware test requests are re-emitted even when they repeat the last one
                    if(transactionData.dataType == DataType.HW_TEST) {
                        emit(transactionData)
                        this@PGWebReceptorImpl.lastEmit = transactionData
                        delay(interval)
                        validateState(transactionData)
                    }
                }
            }
        }

        }

    override suspend fun onCaptureReceive(capture: Capture?) {
        Log.d(TAG, "onCaptureReceive")
        transactionInProgress = true
        doFlow(TransactionData(DataType.CAPTURA, capture = capture))
    }

    override fun onDisplayReceive(display: DisplayMessage) {
        Log.d(TAG, "onDisplayReceive")
        // For example, a FAIL display sets it false, while any other display type sets it true.
        transactionInProgress = !(display.type == DisplayType.FAIL)
        val transactionData = TransactionData(DataType.DISPLAY, display = display)
        // Checked before queueing as well as in the flow, so a repeat of the last emitted display
        // never takes the channel slot.
        if (lastEmit != transactionData)
            doFlow(transactionData)
    }

    override fun onMenuReceive(menu: Menu) {
        Log.d(TAG, "onMenuReceive")
        transactionInProgress = true
        doFlow(TransactionData(DataType.MENU, menu = menu))
    }

    override suspend fun onPinReceive(display: DisplayMessage?) {
        Log.d(TAG, "onPinReceive")
        transactionInProgress = true
        doFlow(TransactionData(DataType.PIN, display = display))
    }

    override fun isActive() = active

    override fun isTransactionFinished(): Boolean = !transactionInProgress

    override fun onFinishReceive(
        result: TransactionResult,
        saidaTransacao: SaidaTransacao?
    ) {
        Log.d(TAG, "onFinishReceive")
        transactionInProgress = false
        val transactionData = TransactionData(
            dataType = DataType.TRANSACTION_FINISH,
            result = result,
            saidaTransacao = saidaTransacao
        )
        doFlow(transactionData)
    }

    override fun onHardwareTestRequest() {
        Log.d(TAG, "onHardwareTestRequest")
        val transactionData = TransactionData(DataType.HW_TEST)
        doFlow(transactionData)
    }

    private fun doFlow(transactionData: TransactionData){
        scope.launch {
            channel.send(transactionData)
            // Until the first emission, active is set here when the item is queued, even if no
            // collector is running; after that, only the flow updates it.
            if(!active && lastEmit == null){
                validateState(transactionData)
            }
        }
    }

    private fun validateState(transactionData: TransactionData) {
        active = transactionData.dataType != DataType.TRANSACTION_FINISH
    }

}
