/*
 * Sits between the screens and the payment core. startOperation, or startIntegration for a request
 * from another app, begins an operation. collectSteps takes each step the receptor emits, and
 * callAction runs a PGWebViewModelCallAction for it. The call* methods post the matching PGWStage
 * to pgwStage, and the user's replies go out through answer and cancelOperation. startOperation
 * resets the per-operation state (oper, amount, personalizacao, finished), and every stage posted
 * afterwards reads it.
 */
package br.com.velmeno.core.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velmeno.core.di.isGPOS720
import br.com.velmeno.core.domain.TermInfo
import br.com.velmeno.core.domain.incrementEndedSell
import br.com.velmeno.core.interfaces.Apn
import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.core.interfaces.Telemetria
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.features.itens.connection.Connection
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType.FAIL
import br.com.velmeno.payment.model.DisplayType.SUCCESS
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import br.com.talrezo.interfaceautomacao.Personalizacao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Runs the operations and turns each step the library asks for into a PGWStage for the screens.
 */
@HiltViewModel
class PGWebViewModel @Inject constructor(
    val integrationInfo: IntegrationInfo,
    private val pgwebInteractor: PGWebInteractor,
    private val pgwebReceptor: PGWebReceptor,
    termInfo: TermInfo,
    pdc: PDC,
    connection: Connection,
    private val telemetria: Telemetria,
    apn: Apn
) : ViewModel() {

    val TAG: String? = PGWebViewModel::class.qualifiedName

    /**
     * Stages are sent with postValue, so observers get only the latest one. Two stages posted
     * before the main thread runs collapse into the second.
     */
    val pgwStage = MutableLiveData<PGWStage>()

    val _mutableSaidaTransacao = MutableLiveData<Intent>()
    val saidaTransacao: LiveData<Intent> get() = _mutableSaidaTransacao

    private val _observableAmount = MutableLiveData("")
    val observableAmount: LiveData<String> get() = _observableAmount

    // Amount in cents, "" when the operation has none
    var amount: String = ""
        set(value) {
            field = value
            // Every assignment is posted, including startOperation's reset to "" and an amount
            // typed in answer.
            _observableAmount.postValue(value)
        }

    private val _mutablePersonalizacao = MutableLiveData<Personalizacao?>()
    val mutablePersonalizacao: LiveData<Personalizacao?> get() = _mutablePersonalizacao

    /**
     * Kept apart from mutablePersonalizacao, which is posted only when non-null and so keeps the
     * last value when an operation starts without one.
     */
    var personalizacao: Personalizacao? = null
        private set

    private var oper: PWOPER? = null
    /**
     * null until the first startOperation.
     */
    val currentOperation: Byte? get() = oper?.byte
    /**
     * Only ADMIN counts as administrative; before any operation oper is null, so this is false.
     */
    val isAdmTransaction: Boolean get() = oper == PWOPER.ADMIN

    val isGPOSMini: Boolean get() = isGPOS720

    /**
     * Set by startIntegration and never cleared in this class, so callHome ends the activity for
     * the rest of this view model's life.
     */
    private var integration = false

    fun isIntegration() = integration

    /**
     * Both actions are built once with this view model and reused for every step.
     */
    private val createNewTransaction = CreateNewTransactionCallAction(this)
    private val waitMoreData = WaitMoreDataCallAction(this)

    /**
     * Run by the activity while it is started: the receptor hands each step to one collector only,
     * so a stopped activity must not take any.
     */
    suspend fun collectSteps() = pgwebReceptor.flow.collect {
        // A display sent just before a result and taken once that result is reported may reach
        // another activity than the one that ran the operation: it is no step for this one
        if (it.dataType == DataType.DISPLAY && pgwebReceptor.isTransactionFinished()) return@collect
        // The receptor is active from a transaction's first step until its end
        if (pgwebReceptor.isActive()) waitMoreData(it) else createNewTransaction(it)
    }

    // A display that reaches this after the operation's result does not replace it
    private var finished = false

    /**
     * startOperation is the only place that clears finished; the finish step sets it before its
     * own call action runs.
     */
    suspend fun callAction(data: TransactionData) {
        if (data.dataType == DataType.DISPLAY && finished) return
        if (data.dataType == DataType.TRANSACTION_FINISH) {
            finished = true
            // An approved sale counts for the library's telemetry
            if (oper == PWOPER.SALE && data.result?.returnCode == PWRET.OK.int) telemetria.incrementEndedSell()
        }
        // Every step that gets past the display check, the finish step included, is handled by a
        // new call action built for it.
        PGWebViewModelCallAction(data, this)()
    }

    fun startOperation(
        oper: PWOPER,
        amount: String = "",
        params: Map<Short, String>? = null,
        personalizacao: Personalizacao? = null
    ) {
        // finished is cleared before the interactor is called, so the first display of the new
        // operation is not dropped as a leftover from the last one.
        this.oper = oper
        this.amount = amount
        finished = false
        this.personalizacao = personalizacao
        // The value screen re-reads its colours on each emission and has none to read from null
        personalizacao?.let(_mutablePersonalizacao::postValue)
        // No amount ("" or "0") leaves the library to ask for it; params win over the amount
        pgwebInteractor.startOperation(oper, buildMap<Short, String> {
            // With amount "1500" and params holding TOTAMNT "2000", the map sends "2000" because
            // the params are put afterwards.
            if (amount != "" && amount != "0") put(PWINFO.TOTAMNT.short, amount)
            params?.let { putAll(it) }
        })
    }

    /**
     * Operation asked by another app. A request that does not parse was already answered by
     * treatIncomingInfo, so the activity just ends.
     */
    fun startIntegration(intent: Intent) {
        integration = true
        // The steps run in order inside one coroutine, so the parameters are read only after
        // treatIncomingInfo has parsed the intent.
        viewModelScope.launch {
            integrationInfo.clear()
            integrationInfo.treatIncomingInfo(intent)
            // Null parameters mean the request did not parse, and only then is the activity sent
            // to Leave; the operation, amount and personalization are read only when parameters
            // exist.
            integrationInfo.getTransactionParams()?.let {
                startOperation(
                    integrationInfo.getOper(), integrationInfo.getAmount(), it,
                    integrationInfo.getPersonalizacao()
                )
            } ?: pgwStage.postValue(PGWStage.Leave)
        }
    }

    fun answer(value: String) {
        // Read first, because the LoadingDisplay posted below replaces it once the main thread
        // runs.
        val stage = pgwStage.value
        // A typed amount is shown from then on
        if (stage is PGWStage.MoreDataCapture && stage.captura.valorMonetario) amount = value
        pgwStage.postValue(PGWStage.LoadingDisplay)
        // The loading stage is posted before the answer is sent, so the screen has already left
        // the request when the library's next step arrives.
        pgwebInteractor.answer(value)
    }

    fun cancelOperation() = pgwebInteractor.cancel()

    // The user chose to type the card instead of reading it
    fun callTypedCard() = answer("")

    fun callHome() = pgwStage.postValue(if (integration) PGWStage.Leave else PGWStage.Home)

    fun callHardwareTest(index: Int, info: String?) =
        pgwStage.postValue(PGWStage.HardwareTest(index, info))

    fun callPin(message: String, numberOfDigits: Int) =
        pgwStage.postValue(PGWStage.Pin(message, numberOfDigits, amount))

    /**
     * Each stage copies amount and personalizacao as they are at the call, so an amount typed in
     * answer appears only in stages posted after it.
     */
    fun callDisplay(display: DisplayMessage) =
        pgwStage.postValue(PGWStage.Display(display, amount, personalizacao))

    fun callCapture(capture: Capture) =
        pgwStage.postValue(PGWStage.MoreDataCapture(capture, amount, personalizacao))

    fun callMenu(menu: Menu) =
        pgwStage.postValue(PGWStage.MoreDataMenu(menu, amount, personalizacao))

    /**
     * The result becomes a finished display with a back button. It is SUCCESS only when returnCode
     * equals PWRET.OK's int and FAIL for every other code.
     */
    fun transactionFinish(result: TransactionResult) = pgwStage.postValue(
        PGWStage.Display(
            DisplayMessage(
                result.message,
                type = if (result.returnCode == PWRET.OK.int) SUCCESS else FAIL,
                finished = true,
                returnCode = result.returnCode,
                displayBackBtn = true
            ),
            amount,
            personalizacao
        )
    )
}
