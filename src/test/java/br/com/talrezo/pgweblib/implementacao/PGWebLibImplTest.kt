/*
 * Runs the payment library as the app wires it, through Hilt injection, and answers its requests
 * through PGWebInteractor the way the screens do. Before each test, the receptor's flow is
 * collected into a shared list on a background scope, and only then is the interactor initialised.
 * Each test opens a transaction with newTransaction, addParameters and executeTransaction, then
 * waits for each request type in turn and answers it. The scope is cancelled after each test, so
 * no collector outlives its test.
 */
package br.com.talrezo.pgweblib.implementacao

import br.com.lanranex.waitFor
import br.com.talrezo.pgweblib.PGWebLib
import br.com.talrezo.pgweblib.entidades.ConfirmationParams
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The library as the app wires it (Hilt graph, PGWebInteractor.init), answered as the screens do. */
@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class PGWebLibImplTest {
    @get:Rule
    val hilt = HiltAndroidRule(this)

    @Inject
    lateinit var interactor: PGWebInteractor

    @Inject
    lateinit var lib: PGWebLib

    @Inject
    lateinit var receptor: PGWebReceptor

    /**
     * A copy-on-write list, because the collector adds from a Default-dispatcher thread while the
     * test thread reads and removes.
     */
    private val seen = CopyOnWriteArrayList<TransactionData>()
    private val scope = CoroutineScope(Dispatchers.Default)

    @Before
    fun start() {
        hilt.inject()
        // The collector is started before init, so it is already running when the library begins
        // emitting.
        scope.launch { receptor.flow.collect { seen += it } }
        interactor.init()
    }

    @After
    fun stop() = scope.cancel()

    private fun next(type: DataType) =
        waitFor { seen.firstOrNull { it.dataType == type }?.also { seen.remove(it) } }

    private fun run(oper: PWOPER, params: Map<Short, String>) {
        // Both setup calls must return PWRET.OK. executeTransaction's result is not read, because
        // the outcome arrives on the flow.
        assertEquals(PWRET.OK.int, lib.newTransaction(oper.byte))
        assertEquals(PWRET.OK.int, lib.addParameters(params))
        lib.executeTransaction()
    }

    private fun sale(amount: String): TransactionResult {
        run(PWOPER.SALE, mapOf(PWINFO.TOTAMNT.short to amount))
        // A sale first asks for the PIN. "1234" is typed, and the transaction's end result is
        // returned.
        next(DataType.PIN)
        interactor.answer("1234")
        return next(DataType.TRANSACTION_FINISH).result!!
    }

    @Test
    fun saleIsApprovedWithResultsFromItsAmount() {
        val result = sale("1500")
        assertEquals(PWRET.OK.int, result.returnCode)
        // Amounts are in cents: "1500" comes back unchanged from getResult and appears as "VALOR
        // R$ 15,00" on the receipt.
        assertEquals("1500", lib.getResult(PWINFO.TOTAMNT.short))
        assertTrue(result.receipt!!.fullReceipt!!.contains("VALOR R$ 15,00"))
    }

    @Test
    fun cancelledCaptureEndsWithCancel() {
        run(PWOPER.SALE, emptyMap())
        // With no amount given, the library asks for one; the capture's identifier is the PWINFO
        // code of the total amount.
        assertEquals(PWINFO.TOTAMNT.short.toInt(), next(DataType.CAPTURA).capture!!.identificador)
        interactor.cancel()
        assertEquals(PWRET.CANCEL.int, next(DataType.TRANSACTION_FINISH).result!!.returnCode)
    }

    @Test
    fun installedMerchantIsKeptAndItsSalesAwaitConfirmation() {
        run(PWOPER.INSTALL, emptyMap())
        // An install asks two captures in turn: the merchant's name, then the CNPJ/CPF.
        next(DataType.CAPTURA)
        // NFD drops the accents; a sign with no decomposition (º) goes entirely
        interactor.answer("Padaria São João Nº1")
        next(DataType.CAPTURA)
        interactor.answer("12345678000199")
        assertEquals(PWRET.OK.int, next(DataType.TRANSACTION_FINISH).result!!.returnCode)
        assertEquals("Padaria Sao Joao N1", lib.merchantInfo.nome)
        assertEquals("12345678000199", lib.merchantInfo.cnpjCpf)

        // With every reference set, an approved sale stays pending until it is confirmed
        assertEquals(PWRET.OK.int, sale("990").returnCode)
        // The "ConfirmationData" preferences keep a pending sale's references until it is
        // confirmed, such as its PWINFO_AUTEXTREF.
        val pending = RuntimeEnvironment.getApplication().getSharedPreferences("ConfirmationData", 0)
        val nsu = lib.getResult(PWINFO.AUTEXTREF.short)
        assertEquals(nsu, pending.getString("PWINFO_AUTEXTREF", null))
        lib.confirmation(ConfirmationParams(0, "1", "1", nsu, "", ""))
        // Confirming with the same NSU removes every stored entry.
        assertTrue(pending.all.isEmpty())
    }
}
