/*
 * Runs automation requests the way another app does. An Intent resolved through the manifest
 * starts MainActivity, the payment library asks on screen for whatever the operation lacks, and
 * the result goes back to the caller. It returns either as an output intent, as the activity
 * result, or as a Message to a Messenger bound to the caller's service. PGWebNativeAccess keeps
 * its NSU counter and open transactions in SharedPreferences, and Robolectric resets those for
 * each test, so a sale here is always numbered 1. Most waits use waitFor with takeIf, which turns
 * false into null so that polling continues until the value becomes true.
 */
package br.com.velmeno.integration.domain

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.widget.ListView
import br.com.lanranex.R
import br.com.lanranex.automation
import br.com.lanranex.find
import br.com.lanranex.get
import br.com.lanranex.output
import br.com.lanranex.typeOnKeypad
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.fragment.HomeFragment
import br.com.lanranex.ui.fragment.ValueFragment
import br.com.lanranex.ui.fragment.inner.InnerFragmentMenu
import br.com.lanranex.ui.fragment.inner.InnerPinFragment
import br.com.lanranex.waitFor
import br.com.lanranex.waitForFragment
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.parser.OutputParser
import br.com.velmeno.integration.service.IntegrationService
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Another app runs an operation by automation and gets its result back. */
@RunWith(RobolectricTestRunner::class)
class IntegrationInfoImplTest {

    // The manifest hands the request to MainActivity, as another app's startActivity does
    private fun start(intent: Intent): MainActivity {
        // Resolving the intent first proves that the manifest's intent filter accepts the request,
        // not just that the class exists. MATCH_DEFAULT_ONLY matches how startActivity resolves
        // implicit intents.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(MainActivity::class.java.name, target?.activityInfo?.name)
        // setup() creates, starts and resumes the activity with this intent, as a real launch
        // would.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    // The library asks for the PIN on the value screen: typed on its keypad, the sale is approved
    private fun MainActivity.typePin() {
        // Waits for the PIN prompt first, so the digits are typed only while the library is asking
        // for them.
        waitForFragment<InnerPinFragment>()
        waitForFragment<ValueFragment>().requireView().typeOnKeypad("1234")
    }

    @Test
    fun aSaleByUriRunsOnTheValueScreenAndItsResultGoesToTheCaller() {
        val main = start(automation("operation=VENDA&amount=1000&transactionId=T1")
            .putExtra("DadosAutomacao", "app://payment/posData?posName=Caixa%201&posVersion=2.0"))
        main.typePin()

        // output() gives the intent sent back and the SaidaTransacao read from it; its action and
        // package show it was addressed to com.example.caller.
        val (sent, saida) = output()
        assertEquals("br.com.talrezo.interfaceautomacao.SERVICO", sent.action)
        assertEquals("com.example.caller", sent.`package`)
        assertTrue(sent.dataString!!.startsWith("app://payment/output?"))
        assertEquals("T1", saida["identificadorTransacaoAutomacao"])
        assertEquals(Operacoes.VENDA, saida.obtemOperacao())
        assertEquals(PWRET.OK.int, saida["resultadoTransacao"])
        // PGWebNativeAccess.aprova builds this message: the NSU counter goes from 0 to 1, and
        // nsuHost is that NSU padded to nine digits, 000000001.
        assertEquals("TRANSACAO APROVADA\nNSU 1", saida["mensagemResultado"])
        assertEquals("1000", saida["valorTotal"])
        assertEquals("000000001", saida["nsuHost"])
        waitFor { main.isFinishing.takeIf { it } }
    }

    @Test
    fun theLegacyActionGetsSaidaTransacaoAsTheActivityResult() {
        // The legacy action carries EntradaTransacao and DadosAutomacao as serialized objects
        // instead of a URI.
        val main = start(Intent("br.com.talrezo.clientepaygo.TRANSACTION")
            .putExtra("EntradaTransacao", EntradaTransacao(Operacoes.VENDA, "T2").informaValorTotal("500"))
            .putExtra("DadosAutomacao", DadosAutomacao("Caixa", "2.0", "Loja", false, false, false, false, false, null)))
        main.typePin()

        waitFor { main.isFinishing.takeIf { it } }
        // Here the answer is the activity's own result, set before it finishes, read back through
        // its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(main).resultCode)
        val saida = shadowOf(main).resultIntent.getSerializableExtra("SaidaTransacao") as SaidaTransacao
        assertEquals(Operacoes.VENDA, saida.obtemOperacao())
        assertEquals(PWRET.OK.int, saida["resultadoTransacao"])
        assertEquals("500", saida["valorTotal"])
    }

    @Test
    fun aHomeScreenLeftInTheBackgroundTakesNoStepOfARequest() {
        // A second MainActivity is left paused and stopped while the request runs in another
        // instance of the same class within the same application.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        val main = start(automation("operation=VENDA&amount=4200&transactionId=T2I"))
        main.typePin()

        assertEquals(PWRET.OK.int, output().second["resultadoTransacao"])
        waitFor { main.isFinishing.takeIf { it } }
        home.restart().resume()
        // The library's last display may reach the receptor after the result: it is no step for home
        Thread.sleep(500)
        // After it comes back, the home instance must show HomeFragment and no ValueFragment, so
        // none of the request's screens reached it.
        waitFor { find(home.get().supportFragmentManager, HomeFragment::class.java) }
        assertEquals(null, find(home.get().supportFragmentManager, ValueFragment::class.java))
    }

    // The caller's service, bound when the result goes back through it; it keeps what it gets
    private fun callerService(): List<Message> {
        val received = mutableListOf<Message>()
        // Message.obtain(it) keeps a copy, because the looper recycles the dispatched message once
        // handleMessage returns.
        val caller = Messenger(Handler(Looper.getMainLooper()) { received += Message.obtain(it); true })
        // Robolectric answers any bindService for an intent with the caller's package with this
        // binder, so the app's connection reaches the Messenger above.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage("com.example.caller"), ComponentName("com.example.caller", "Servico"), caller.binder)
        return received
    }

    @Test
    fun withoutDirectIntegrationTheResultGoesToTheCallersService() {
        val received = callerService()
        // integracaoDireta false routes the answer through the caller's service instead of an
        // output intent. VERSAO asks for nothing, so no screen is touched.
        val main = start(automation("operation=VERSAO&transactionId=T6").putExtra("integracaoDireta", false))

        val result = waitFor { received.firstOrNull { it.what == IntegrationService.MSG_SAIDA_TRANSACAO } }
        // The service message holds SaidaTransacao as a string in its Bundle; OutputParser turns
        // it back into the object.
        val saida = OutputParser(result.data.getString("SaidaTransacao"), null).getObject(SaidaTransacao::class.java)
        assertEquals("T6", saida["identificadorTransacaoAutomacao"])
        assertEquals(Operacoes.VERSAO, saida.obtemOperacao())
        assertEquals(PWRET.OK.int, saida["resultadoTransacao"])
        // MSG_STOP must come after the result as the last message before the activity finishes.
        waitFor { received.lastOrNull()?.takeIf { it.what == IntegrationService.MSG_STOP } }
        waitFor { main.isFinishing.takeIf { it } }
    }

    @Test
    fun aDirectRequestWithoutCustomisationAfterAnOldStyleOneIsAnsweredDirectly() {
        val received = callerService()
        // A request carrying Personalizacao is answered through the caller's service, which is why
        // its MSG_STOP is awaited. Its activity is then fully destroyed before the next request
        // starts.
        val old = Robolectric.buildActivity(MainActivity::class.java, automation("operation=VERSAO&transactionId=T8")
            .putExtra("Personalizacao", "app://payment/posPersonalizacao?fontColor=%23000000")).setup()
        waitFor { received.lastOrNull()?.takeIf { it.what == IntegrationService.MSG_STOP } }
        waitFor { old.get().isFinishing.takeIf { it } }
        old.pause().stop().destroy()

        // The next request has no Personalizacao and must not inherit that route: it gets the
        // SERVICO output intent.
        val main = start(automation("operation=VERSAO&transactionId=T9"))
        val (sent, saida) = output()
        assertEquals("br.com.talrezo.interfaceautomacao.SERVICO", sent.action)
        assertEquals("T9", saida["identificadorTransacaoAutomacao"])
        waitFor { main.isFinishing.takeIf { it } }
    }

    @Test
    fun anAdministrativeOperationAsksWhichOneAndAnswersTheCaller() {
        val main = start(automation("operation=ADMINISTRATIVA&transactionId=T3"))
        val menu = main.waitForFragment<InnerFragmentMenu>().requireView().findViewById<ListView>(R.id.innerMenuList)
        // ADMINISTRATIVA makes the library show a menu of operations. The entry whose text is
        // "VERSAO" is found by scanning the adapter, then clicked at its position.
        menu.performItemClick(null, (0 until menu.count).first { menu.getItemAtPosition(it) == "VERSAO" }, 0)

        val saida = output().second
        assertEquals("T3", saida["identificadorTransacaoAutomacao"])
        // The reported operation stays the requested ADMINISTRATIVA even though VERSAO ran; the
        // message is the version text, which begins "PGWEBLIB ".
        assertEquals(Operacoes.ADMINISTRATIVA, saida.obtemOperacao())
        assertEquals(PWRET.OK.int, saida["resultadoTransacao"])
        val mensagem = saida["mensagemResultado"] as String
        assertTrue(mensagem, mensagem.startsWith("PGWEBLIB "))
        waitFor { main.isFinishing.takeIf { it } }
    }

    @Test
    fun aUriThatDoesNotParseIsAnsweredWithInvparam() {
        // installments=tres is not a number, so parsing the URI fails; the answer is INVPARAM with
        // the parse message.
        val main = start(automation("operation=VENDA&installments=tres&transactionId=T4"))

        val saida = output().second
        assertEquals(PWRET.INVPARAM.int, saida["resultadoTransacao"])
        assertEquals("Não foi possivel completar o parse da URI.", saida["mensagemResultado"])
        waitFor { main.isFinishing.takeIf { it } }
    }

    @Test
    fun eachOperationIsTheLibrarysOperation() = runBlocking {
        val info = IntegrationInfoImpl(RuntimeEnvironment.getApplication())
        mapOf(
            Operacoes.VENDA to PWOPER.SALE, Operacoes.CANCELAMENTO to PWOPER.SALEVOID,
            Operacoes.PREAUTORIZACAO to PWOPER.PREAUTH, Operacoes.CONSULTA_CHEQUE to PWOPER.CHECKINQ,
            Operacoes.CANCELAMENTO_PREAUTORIZACAO to PWOPER.PREAUTVOID, Operacoes.SAQUE to PWOPER.CASHWDRWL,
            Operacoes.RECARGA_CELULAR to PWOPER.PREPAID, Operacoes.INSTALACAO to PWOPER.INSTALL,
            Operacoes.REIMPRESSAO to PWOPER.REPRINT, Operacoes.FECHAMENTO to PWOPER.SETTLEMNT,
            Operacoes.ADMINISTRATIVA to PWOPER.ADMIN, Operacoes.RELATORIO_SINTETICO to PWOPER.RPTTRUNC,
            Operacoes.RELATORIO_DETALHADO to PWOPER.RPTDETAIL, Operacoes.RELATORIO_RESUMIDO to PWOPER.RPTSUMMARY,
            Operacoes.TESTE_COMUNICACAO to PWOPER.NULL, Operacoes.EXIBE_PDC to PWOPER.SHOWPDC,
            Operacoes.VERSAO to PWOPER.VERSION, Operacoes.CONFIGURACAO to PWOPER.CONFIG,
            Operacoes.MANUTENCAO to PWOPER.MAINTENANCE, Operacoes.OPERACAO_DESCONHECIDA to PWOPER.NULL
        ).forEach { (operacao, oper) ->
            info.treatIncomingInfo(automation("operation=$operacao"))
            // The operation name is the assertion message, so a failure shows which mapping
            // differs.
            assertEquals(operacao.name, oper, info.getOper())
            assertEquals(operacao, info.getOperacao())
        }
    }
}
