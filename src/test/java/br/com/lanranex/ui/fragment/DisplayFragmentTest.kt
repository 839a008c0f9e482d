/*
 * Drives the display screen through PGWebViewModel.callDisplay and checks where each message
 * lands. Finished displays go to a full-screen destination that back leaves for home, while
 * unfinished ones stay in the value screen, where back does nothing. Messages appear in sentence
 * case, and each DisplayType brings its own mark: animation, progress bar, icon or complementary
 * text.
 */
package br.com.lanranex.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import br.com.lanranex.R
import br.com.lanranex.shown
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Displays the library asks for, shown as the app routes them: full screen or in the value screen. */
@RunWith(RobolectricTestRunner::class)
class DisplayFragmentTest {

    /**
     * Each test gets a fresh activity and the view model scoped to it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = ViewModelProvider(activity)[PGWebViewModel::class.java]

    /**
     * Null unless the view is shown, so a leftover hidden text never matches.
     */
    private fun text(id: Int) = activity.shown<TextView>(id)?.text?.toString()

    private fun destination() =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Waits until the navigation controller's current destination is id.
     */
    private fun waitDestination(id: Int) = waitFor { destination().takeIf { it == id } }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    @Test
    fun eachTypeShowsItsMessageAndMark() {
        val big = R.id.display_message_big
        // Every case is sent with finished set, so all of them land on the full-screen display.
        listOf(
            Triple(DisplayMessage("CARREGANDO", type = DisplayType.PROCESSING), R.id.display_message, R.id.display_animation),
            Triple(DisplayMessage("IMPRIMINDO", type = DisplayType.PRINTING), R.id.display_message, R.id.pg_linear),
            Triple(DisplayMessage("PAGO", type = DisplayType.SUCCESS), big, R.id.display_icon),
            Triple(DisplayMessage("ESCOLHIDO", type = DisplayType.SELECTED), big, R.id.display_icon),
            Triple(DisplayMessage("INSIRA O CARTAO", type = DisplayType.INSERT), big, R.id.display_icon),
            Triple(DisplayMessage("", resId = R.string.drawer_menu_administrativo, complementaryText = "DETALHE"), big, R.id.tv_complementary_text)
        ).forEach { (display, textId, markId) ->
            vm.callDisplay(display.copy(finished = true))
            // CARREGANDO becomes Carregando; an empty message falls back to the resId string as
            // written.
            val expected = display.message.lowercase().replaceFirstChar(Char::titlecase)
                .ifEmpty { activity.getString(display.resId!!) }
            // Processing and printing use the smaller message view, the others the big one.
            waitFor { text(textId)?.takeIf { it == expected } }
            // The explicit type is needed because shown takes its view type from the expected
            // result.
            waitFor<View> { activity.shown(markId) }
        }
        // The last case also fills the complementary text view.
        assertEquals("DETALHE", text(R.id.tv_complementary_text))

        // Full screen, back returns home
        back()
        waitDestination(R.id.homeFragment)
    }

    @Test
    fun goBackButtonLeadsHome() {
        vm.callDisplay(DisplayMessage("PAGO", type = DisplayType.SUCCESS, finished = true, displayBackBtn = true, backBtnText = "VOLTAR"))
        // Shown only because displayBackBtn is set; its label is backBtnText.
        val goBack = waitFor { activity.shown<TextView>(R.id.btn_goback) }
        assertEquals("VOLTAR", goBack.text.toString())
        goBack.performClick()
        // Both the view model's stage and the navigation have to reach home.
        waitFor { (vm.pgwStage.value as? PGWStage.Home) }
        waitDestination(R.id.homeFragment)
    }

    @Test
    fun insideTheValueScreenBackIsIgnoredAndATapTypesTheCard() {
        // Not finished, so it stays in the value screen; allowTyping makes the screen answer a
        // tap.
        vm.callDisplay(DisplayMessage("RETIRE O CARTAO", type = DisplayType.REMOVE, allowTyping = true))
        waitFor { text(R.id.display_message_big)?.takeIf { it == "Retire o cartao" } }
        waitFor { activity.shown<View>(R.id.display_icon) }
        // No cancel button is offered in this display.
        assertNull(activity.shown<View>(R.id.btnCancel))

        // Back is ignored here, so the tap below still hits the same display.
        back()
        waitFor { activity.shown<View>(R.id.cl_layout) }.performClick()
        waitFor { activity.shown<View>(R.id.innerProgress) }
        // The tap moves to progress without leaving the value screen.
        assertEquals(R.id.valueFragment, destination())
    }
}
