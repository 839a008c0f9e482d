/*
 * Bridges the library's suspending callbacks and the app's screens. Each request goes to
 * PGWebReceptor, and the library's coroutine then waits on a CompletableDeferred that answer,
 * cancel or pinpadAddMenu completes. pending holds only the newest deferred, and openRequest holds
 * the last menu or capture shown, so a pinpad menu choice can be turned into its value. While
 * cancelled is set, every new request completes at once with null. At the end, results read back
 * from the library become a TransactionResult and a SaidaTransacao.
 */
package br.com.velmeno.payment.domain

import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.payment.interfaces.PGWebListener
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.interfaces.ReturnCode
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.Receipt
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.GetData
import br.com.talrezo.pgweblib.entidades.PinpadListener
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

/**
 * Forwards the library's callbacks to the screens; the library waits for the user's answers.
 */
@Singleton
class PGWebListenerImpl @Inject constructor(
    private val pgwebReceptor: PGWebReceptor,
    private val pgwebLib: PGWebLib,
    private val returnCode: ReturnCode,
    private val integrationInfo: IntegrationInfo
) : PGWebListener {

    /**
     * Each request replaces it, so answer and cancel reach only the newest one. Completing a
     * deferred that is already done does nothing, so a second answer is ignored.
     */
    private var pending: CompletableDeferred<String?>? = null
    private var openRequest: GetData? = null

    // Kept until the next operation starts, so a cancel made while no request is open still ends it
    @Volatile
    var cancelled = false

    fun answer(value: String) {
        pending?.complete(value)
    }

    /**
     * The flag is set before completing, so a request that starts just after this still sees it
     * and completes with null without being shown.
     */
    fun cancel() {
        cancelled = true
        pending?.complete(null)
    }

    // Registered before the request is shown, so an answer given at once is not lost
    private suspend fun request(show: suspend () -> Unit): CompletableDeferred<String?> {
        val deferred = CompletableDeferred<String?>().also { pending = it }
        if (cancelled) deferred.complete(null) else show()
        return deferred
    }

    private suspend fun ask(getData: GetData): String? = request {
        openRequest = getData
        if (getData.tipo == GetData.TIPO_MENU) pgwebReceptor.onMenuReceive(getData.toMenu())
        else pgwebReceptor.onCaptureReceive(getData.toCapture())
    }.await()

    override suspend fun onPinpadCommand(
        commandId: Int,
        allowTyping: Boolean,
        previousMsg: String?
    ): PinpadListener {
        // The deferred is not awaited here. The library gets a PinpadListener at once and waits
        // only when it calls that listener. The call then blocks its thread with runBlocking until
        // answer gives the digits or cancel gives null.
        val digits = request {
            pgwebReceptor.onPinReceive(
                DisplayMessage(previousMsg.orEmpty(), numberOfDigits = PIN_MAX_DIGITS)
            )
        }
        return PinpadListener { runBlocking { digits.await() } }
    }

    override suspend fun onTypedData(getData: GetData): String = ask(getData).orEmpty()

    override suspend fun onDisplayMessage(message: String?) {
        pgwebReceptor.onDisplayReceive(DisplayMessage(message.orEmpty()))
    }

    /**
     * Asks for the items one by one and adds each answer to the library before asking the next. A
     * cancel returns false at once, so earlier answers stay added and later items are never asked.
     */
    override suspend fun onMoreData(getData: Array<GetData>): Boolean {
        getData.forEach { data ->
            val value = ask(data) ?: return false
            pgwebLib.addParameters(mapOf(data.identificador to value))
        }
        return true
    }

    override suspend fun onDisplayQRCode(qrCode: String?, prompt: String) {
        pgwebReceptor.onDisplayReceive(DisplayMessage(prompt, qrCode = qrCode))
    }

    override suspend fun onTransactionFinished(iRet: Int) {
        // The library's own result message wins when it is non-empty. Otherwise the message mapped
        // from iRet is used, or an empty string when that code has none.
        val message = result(PWINFO.RESULTMSG).takeUnless { it.isNullOrEmpty() }
            ?: returnCode.getMapValue(iRet).orEmpty()
        val receipt = Receipt(receiptLines(PWINFO.RCPTMERCH), receiptLines(PWINFO.RCPTFULL))
        val saidaTransacao = SaidaTransacao().apply {
            informaResultadoTransacao(iRet)
            informaMensagemResultado(message)
            informaOperacao(integrationInfo.getOperacao())
            informaValorTotal(result(PWINFO.TOTAMNT))
            informaNsuHost(result(PWINFO.AUTEXTREF))
        }
        pgwebReceptor.onFinishReceive(TransactionResult(iRet, message, receipt), saidaTransacao)
    }

    override suspend fun moreDataAddParam(data: String) = answer(data)

    // A menu chosen on the pinpad answers the open menu with the value at that position
    override suspend fun pinpadAddMenu(posMenu: Int) {
        // With no open request, or a position out of range, the call is ignored and the wait goes
        // on. With values ["1", "2"], position 1 answers "2" and position 5 does nothing.
        openRequest?.valoresOpcoes?.getOrNull(posMenu)?.let(::answer)
    }

    private fun result(info: PWINFO): String? = pgwebLib.getResult(info.short)

    /**
     * A null or empty result gives null instead of a list; lines splits on \n, \r\n and \r.
     */
    private fun receiptLines(info: PWINFO) = result(info)?.takeIf(String::isNotEmpty)?.lines()

    private fun GetData.toMenu() = Menu(prompt.orEmpty(), opcoes.toList(), valoresOpcoes.toList())

    private fun GetData.toCapture() = Capture(
        identificador.toInt(),
        isOcultarDados,
        tipo,
        !isNumerico,
        valorInicial,
        isNumerico,
        mascara.orEmpty(),
        tamanhoMaximo,
        tamanhoMinimo,
        -1,
        -1,
        opcoes?.toList(),
        valoresOpcoes?.toList(),
        prompt.orEmpty(),
        !isNumerico,
        !isNumerico,
        !isNumerico,
        false,
        isOcultarDados,
        true,
        identificador == PWINFO.TOTAMNT.short
    )

    private companion object {
        // The library does not say the PIN length; ISO 9564 allows up to 12 digits
        const val PIN_MAX_DIGITS = 12
    }
}
