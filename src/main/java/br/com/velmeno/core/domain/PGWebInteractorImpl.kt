/*
 * Single entry point the app uses to drive the payment library. init hands the library its
 * listeners only once, guarded by a synchronized flag. startOperation runs newTransaction, then
 * addParameters, then executeTransaction on an IO coroutine, stopping at the first nonzero code
 * and reporting that code as the result. Answers and cancellations are passed on to
 * PGWebListenerImpl.
 */
package br.com.velmeno.core.domain

import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.payment.domain.PGWebListenerImpl
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.ConfigListener
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener
import br.com.talrezo.posplug.logs.Logs
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class PGWebInteractorImpl @Inject constructor(
    private val pgwebLib: PGWebLib,
    private val pgwebListener: PGWebListenerImpl,
    private val configListener: ConfigListener,
    private val testeHardwareListener: TesteHardwareListener
) : PGWebInteractor {

    private var initialized = false

    /**
     * SupervisorJob keeps one failed operation from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Synchronized
    override fun init() {
        if (initialized) return
        pgwebLib.init(
            pgwebListener.transactionListener, null, null,
            configListener, testeHardwareListener, false, ""
        )
        initialized = true
    }

    override fun sendT5() {
        Logs.POS_Log("T5")
    }

    /**
     * newTransaction blocks until the library is free, so it runs off the caller's thread. A
     * refused start is reported as the operation's result.
     */
    override fun startOperation(oper: PWOPER, params: Map<Short, String>) {
        // The flag is cleared on the caller's thread before the coroutine starts, so a cancel made
        // after this call is not wiped out once the coroutine runs.
        pgwebListener.cancelled = false
        scope.launch {
            // An automation intent can start an operation before the splash ran
            init()
            var ret = pgwebLib.newTransaction(oper.byte)
            if (ret == 0) ret = pgwebLib.addParameters(params)
            if (ret == 0) pgwebLib.executeTransaction()
            else pgwebListener.onTransactionFinished(ret)
        }
    }

    override fun answer(value: String) = pgwebListener.answer(value)

    override fun cancel() = pgwebListener.cancel()
}
