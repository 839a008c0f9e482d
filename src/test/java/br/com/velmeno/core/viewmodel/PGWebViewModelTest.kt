/*
 * Runs operations started on PGWebViewModel through the full activity and answers the screens as a
 * user would. The steps are the capture dialog's field, the PIN keypad, the admin menu and the
 * cancel button. result waits for the navigation graph to reach the display fragment and reads its
 * big message. Each test ends on the follow-up screen its result leads to.
 */
package br.com.velmeno.core.viewmodel

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import br.com.lanranex.R
import br.com.lanranex.shown
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import br.com.velmeno.payment.pwdata.PWOPER
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Operations started through the view model, answered on the screens as the user does. */
@RunWith(RobolectricTestRunner::class)
class PGWebViewModelTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = ViewModelProvider(activity)[PGWebViewModel::class.java]

    private fun text(id: Int) = activity.shown<TextView>(id)?.text?.toString()

    /**
     * Waits for the view to appear before clicking, since screens change asynchronously.
     */
    private fun click(id: Int) = waitFor { activity.shown<View>(id) }.performClick()

    /**
     * The id of the current navigation destination, or null when there is none.
     */
    private fun destination() =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    private fun result(): String? {
        waitFor { destination().takeIf { it == R.id.displayFragment } }
        return text(R.id.display_message_big)
    }

    // Types the value on the capture sheet the library's request opened and confirms it
    private fun capture(value: String) {
        // Takes the newest dialog that is showing and whose capture field is still empty, so a
        // second capture waits for the next dialog.
        val field = waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<EditText>(R.id.edtCaptura)
                ?.takeIf { it.text.isEmpty() }
        }
        field.setText(value)
        // IME_ACTION_DONE confirms the field as the keyboard's done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun saleAsksTheAmountAndThePinAndShowsTheLibrarysResult() {
        vm.startOperation(PWOPER.SALE)
        capture("1000")
        waitFor { activity.shown<View>(R.id.keyboardBtn1) }
        assertEquals("DIGITE A SENHA", text(R.id.innerMessage))
        // The captured "1000" is in cents and is shown as 10,00.
        assertEquals("10,00", text(R.id.tvAmount))
        listOf(R.id.keyboardBtn1, R.id.keyboardBtn2, R.id.keyboardBtn3, R.id.keyboardBtn4).forEach(::click)
        // One star per digit typed.
        assertEquals("****", text(R.id.innerDetail))
        click(R.id.keyboardBtnConfirm)
        assertEquals("Transacao aprovada\nnsu 1", result())
        waitFor { activity.shown<View>(R.id.btn_goback) }
    }

    @Test
    fun adminMenuChoiceRunsAnInstallWhoseMerchantHomeShows() {
        vm.startOperation(PWOPER.ADMIN)
        val menu = waitFor { activity.shown<ListView>(R.id.innerMenuList) }
        assertEquals(activity.getString(R.string.drawer_menu_administrativo), activity.supportActionBar!!.title)
        // Finds the install entry by its text rather than its position, then clicks it with no
        // view and id 0.
        menu.performItemClick(null, (0 until menu.count).first { menu.getItemAtPosition(it) == "INSTALACAO" }, 0)
        capture("LOJA TESTE")
        capture("12345678000199")
        assertEquals("Instalacao efetuada\nloja teste\ncnpj/cpf 12345678000199", result())

        click(R.id.btn_goback)
        // The home screen fills in the merchant's name after navigation, so the test waits until
        // it is not empty.
        assertEquals("LOJA TESTE", waitFor { text(R.id.tv_company_name)?.takeIf(String::isNotEmpty) })
        assertEquals(activity.getString(R.string.home_cnpj, "12345678000199"), text(R.id.tv_cnpj))
    }

    @Test
    fun cancelButtonEndsWithTheCancelMessage() {
        vm.startOperation(PWOPER.ADMIN)
        waitFor { activity.shown<ListView>(R.id.innerMenuList) }
        click(R.id.btnCancel)
        assertEquals("Operacao cancelada", result())
        waitFor { activity.shown<View>(R.id.display_icon) }

        // Redoing the operation returns to the home screen.
        click(R.id.btn_remake_operation)
        waitFor { destination().takeIf { it == R.id.homeFragment } }
    }
}
