/*
 * Drives the maintenance self-test through the whole MainActivity under Robolectric and reads the
 * summary it ends with. Each test first points the library's link test at a loopback port, which
 * is either listening or already closed, and then starts the MAINTENANCE operation on the
 * activity's PGWebViewModel. It answers the keypad screen by clicking keys, leaves the device-info
 * list with its finish button, and reads the big display message. That message names the keypad,
 * link, info and printer outcomes in that order. A third test calls the SIM hardware test directly
 * and reads its return code from the shared self-test view model's channel.
 */
package br.com.lanranex.ui.fragment.selftest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.lanranex.shown
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.fragment.DisplayFragment
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.lanranex.waitFor
import br.com.lanranex.waitForFragment
import br.com.talrezo.printersimulado.PrinterSimulado
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.pwdata.PWOPER
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelfTestTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, already taken
     * to the resumed state by setup().
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Scoped to the activity, so this is the same PGWebViewModel instance the maintenance screens
     * use.
     */
    private val vm = ViewModelProvider(activity)[PGWebViewModel::class.java]
    /**
     * The keypad buttons in the order the keyboard test asks for them: digits 0 to 9, then cancel,
     * delete and confirm. Clicking the whole list in this order passes that test.
     */
    private val keys = listOf(
        R.id.keyboardBtn0, R.id.keyboardBtn1, R.id.keyboardBtn2, R.id.keyboardBtn3, R.id.keyboardBtn4,
        R.id.keyboardBtn5, R.id.keyboardBtn6, R.id.keyboardBtn7, R.id.keyboardBtn8, R.id.keyboardBtn9,
        R.id.keyboardBtnCancel, R.id.keyboardBtnDelete, R.id.keyboardBtnConfirm
    )

    /**
     * Gives null when no such view is shown, so it also works inside waitFor-style checks.
     */
    private fun text(id: Int) = activity.shown<TextView>(id)?.text?.toString()
    /**
     * The !! makes a button that is not on screen fail the test at once.
     */
    private fun click(id: Int) = activity.shown<View>(id)!!.performClick()
    /**
     * Fills the keypad prompt resource with the key being asked for, so prompt("0") is the first
     * instruction shown.
     */
    private fun prompt(key: String) = activity.getString(R.string.teste_teclado, key)
    /**
     * Port 0 lets the system choose a free port, and the socket listens only on loopback. The link
     * test's connect succeeds while the socket is open and is refused once it is closed.
     */
    private fun localServer() = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    // The library's link test connects to its "host" setting
    private fun startMaintenance(host: String) {
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the host is stored before
        // startOperation reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("PGWebNativeAccess", 0).edit()
            .putString("host", host).commit()
        vm.startOperation(PWOPER.MAINTENANCE)
        // Maintenance opens on the keypad screen; the clicks that follow need its buttons to
        // exist.
        waitFor { activity.shown<View>(R.id.keyboardBtn0) }
    }

    // A closed port fails after four tries and three 4 s pauses
    private fun finishInfoAndReadSummary(): String {
        // The info list appears only after the keypad and link tests end. btn_finish leaves it,
        // after which the printer test runs and the summary is displayed.
        waitFor { activity.shown<View>(R.id.rv_info) }
        click(R.id.btn_finish)
        // Earlier messages use the same view, so the test waits for the one that starts with the
        // summary heading.
        return waitFor { text(R.id.display_message_big)?.takeIf { it.startsWith("Manutencao") } }
    }

    @Test
    fun maintenancePassesEachTestOnItsScreen() = localServer().use { server ->
        val printed = PrinterSimulado.impressos.size
        startMaintenance("localhost:${server.localPort}")
        assertEquals(prompt("0"), text(R.id.tv_instructions))
        keys.forEach(::click)
        assertEquals(activity.getString(R.string.teste_teclado_finalizado), text(R.id.tv_instructions))
        // The pass is reported once: exit no longer answers
        assertFalse(activity.shown<View>(R.id.btn_exit)!!.isClickable)

        val list = waitFor { activity.shown<RecyclerView>(R.id.rv_info) }
        // Sixteen rows of device information.
        assertEquals(16, list.adapter!!.itemCount)
        // getChildAt returns only laid-out rows, which is why just the first two are read.
        fun row(i: Int) = list.getChildAt(i)
        fun rowText(i: Int) = listOf(R.id.topicTv, R.id.payloadTv).map { row(i).findViewById<TextView>(it).text }
        assertEquals(listOf("Modelo", Build.MODEL), rowText(0))
        assertEquals(listOf("Versão Android", Build.VERSION.RELEASE), rowText(1))
        // Rows alternate backgrounds: white at even positions, light gray at odd ones.
        assertEquals(Color.WHITE, (row(0).background as ColorDrawable).color)
        assertEquals(Color.LTGRAY, (row(1).background as ColorDrawable).color)

        assertEquals("Manutencao\nteclado ok\nconexao ok\ninformacoes ok\nimpressora ok", finishInfoAndReadSummary())
        // The printer test's lines, joined with newlines, must match one whole print job from this
        // test.
        assertTrue(TestsManager.PRINTER_TEXT_LIST.joinToString("\n") in PrinterSimulado.impressos.drop(printed))
    }

    @Test
    fun keysOutOfOrderAnEarlyExitAndAClosedPortFail() {
        // use{} closes the socket right after its port is read, so every connect to that port is
        // refused.
        val closedPort = localServer().use { it.localPort }
        startMaintenance("localhost:$closedPort")
        // Key 1 pressed while 0 is asked for leaves the prompt where it was.
        click(keys[1])
        assertEquals(prompt("0"), text(R.id.tv_instructions))
        click(keys[0])
        // An accepted key is disabled; clicking it again leaves the prompt at the next key, 1.
        assertFalse(activity.shown<View>(keys[0])!!.isEnabled)
        click(keys[0])
        assertEquals(prompt("1"), text(R.id.tv_instructions))
        // Leaving before all keys are pressed makes the keyboard line read "teclado falhou".
        click(R.id.btn_exit)
        // The user leaves the link test's screen while it retries: its result still reaches the library
        activity.waitForFragment<DisplayFragment>()
        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals("Manutencao\nteclado falhou\nconexao falhou\ninformacoes ok\nimpressora ok", finishInfoAndReadSummary())
    }

    @Test
    fun simTestTakesOnlyHostColonNumericPort() {
        // Return codes of hardware tests started through the view model arrive on this channel.
        val results = ViewModelProvider(activity)[SelfTestSharedViewModel::class.java].pgwebReceptor.testCallChannel
        fun simTest(value: String): Int {
            vm.callHardwareTest(TestsManager.SIM, value)
            // tryReceive fails on an empty channel, so getOrNull keeps the wait going until a code
            // arrives.
            return waitFor { results.tryReceive().getOrNull() }
        }
        // Malformed values fail at once, without the retries
        listOf("localhost", "localhost:porta", "localhost:1:2", ":").forEach { assertEquals(it, -210, simTest(it)) }
        // A listening loopback port gives 0.
        localServer().use { assertEquals(0, simTest("localhost:${it.localPort}")) }
    }
}
