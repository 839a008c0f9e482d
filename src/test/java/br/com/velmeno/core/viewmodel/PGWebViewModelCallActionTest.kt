/*
 * Checks PGWebViewModel.callAction, which turns each TransactionData into a value of pgwStage.
 * stageOf clears the stage, runs callAction and waits for the new value. PIN, display, menu,
 * capture and hardware-test items become their stages and carry the amount where relevant. A
 * finished transaction becomes a result display, or, when an integration started the activity,
 * goes to the caller. A legacy caller gets an activity result, and a direct caller ends with
 * Leave.
 */
package br.com.velmeno.core.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import br.com.velmeno.payment.pwdata.PWRET
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PGWebViewModelCallActionTest {

    // The activity is only created, so it does not route the stages and each stays readable
    private fun viewModel(intent: Intent? = null) =
        ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java, intent).create().get())[PGWebViewModel::class.java]

    private fun PGWebViewModel.stageOf(data: TransactionData): PGWStage {
        // Clearing first ensures that waitFor returns the stage set by this call, not an older
        // one.
        pgwStage.value = null
        runBlocking { callAction(data) }
        return waitFor { pgwStage.value }
    }

    @Test
    fun eachDataTypeBecomesItsStage() {
        val vm = viewModel()
        // The amount is copied into the PIN, display, menu and capture stages.
        vm.amount = "500"
        val display = DisplayMessage("AGUARDE")
        val menu = Menu("ESCOLHA", listOf("A"), listOf("1"))
        val capture = Capture(4, false, 1, false, null, true, "", 10, 1, -1, -1, null, null, "VALOR",
            false, false, false, false, false, true, true)
        // TestsManager chooses the hardware test and the value that the HW_TEST stage carries. It
        // is called statically, so it is set back to KEYPAD below.
        TestsManager.setTest(TestsManager.SIM, "localhost:1")

        assertEquals(PGWStage.Pin("SENHA", 4, "500"),
            vm.stageOf(TransactionData(DataType.PIN, display = DisplayMessage("SENHA", numberOfDigits = 4))))
        assertEquals(PGWStage.Display(display, "500", null), vm.stageOf(TransactionData(DataType.DISPLAY, display = display)))
        assertEquals(PGWStage.MoreDataMenu(menu, "500", null), vm.stageOf(TransactionData(DataType.MENU, menu = menu)))
        assertEquals(PGWStage.MoreDataCapture(capture, "500", null),
            vm.stageOf(TransactionData(DataType.CAPTURA, capture = capture)))
        assertEquals(PGWStage.HardwareTest(TestsManager.SIM, "localhost:1"), vm.stageOf(TransactionData(DataType.HW_TEST)))
        TestsManager.setTest(TestsManager.KEYPAD, null)

        // Outside an integration the result is shown, and the amount is cleared
        val finish = TransactionData(DataType.TRANSACTION_FINISH, result = TransactionResult(PWRET.CANCEL.int, "CANCELADA", null))
        assertEquals(
            PGWStage.Display(DisplayMessage("CANCELADA", type = DisplayType.FAIL, finished = true,
                returnCode = PWRET.CANCEL.int, displayBackBtn = true), "", null),
            vm.stageOf(finish)
        )
        assertEquals("", vm.amount)

        // A display the receptor hands over after the result doesn't replace it
        val result = vm.pgwStage.value
        runBlocking { vm.callAction(TransactionData(DataType.DISPLAY, display = display)) }
        waitFor { true }
        assertSame(result, vm.pgwStage.value)
    }

    @Test
    fun anIntegrationsResultGoesToTheCaller() {
        // A legacy request with nothing to run: the activity would just end
        val vm = viewModel(Intent("br.com.talrezo.clientepaygo.TRANSACTION"))
        waitFor { vm.pgwStage.value as? PGWStage.Leave }
        vm.pgwStage.value = null

        // Legacy: an activity result once, operations past 14 reported as unknown
        val saida = SaidaTransacao().informaOperacao(Operacoes.VERSAO)
        val finish = TransactionData(DataType.TRANSACTION_FINISH, saidaTransacao = saida)
        runBlocking { vm.callAction(finish) }
        // The caller receives the very same SaidaTransacao object, changed in place.
        assertSame(saida, waitFor { vm.saidaTransacao.value }.getSerializableExtra("SaidaTransacao"))
        assertEquals(Operacoes.OPERACAO_DESCONHECIDA, saida.obtemOperacao())
        // The flag is cleared after the one legacy result, so the same finish then takes the
        // direct path.
        assertFalse(vm.integrationInfo.integracaoAntiga)
        assertNull(vm.pgwStage.value)

        // Direct: sent to the caller, then the activity ends; without a result it ends as well
        assertEquals(PGWStage.Leave, vm.stageOf(finish))
        assertEquals(PGWStage.Leave, vm.stageOf(TransactionData(DataType.TRANSACTION_FINISH)))
    }
}
