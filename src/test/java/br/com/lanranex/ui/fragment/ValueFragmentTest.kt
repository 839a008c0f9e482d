/*
 * Checks how the value screen is laid out for each operation: a sale with an amount shows it on a
 * raised card with the drawer free; administrative operations fill the screen, lock the drawer and
 * set their title; a sale of 0 asks for the value on a flat card. All three run in turn in one
 * activity, each ended through cancel before the next starts.
 */
package br.com.lanranex.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import br.com.lanranex.R
import br.com.lanranex.shown
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.payment.pwdata.PWOPER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValueFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = ViewModelProvider(activity)[PGWebViewModel::class.java]

    private fun text(id: Int) = activity.shown<TextView>(id)?.text?.toString()

    /**
     * LOCK_MODE_LOCKED_CLOSED on the start drawer means the menu can't be opened.
     */
    private fun locked() = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        .getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED

    /**
     * Elevation above zero is the raised card; zero is the full-screen layout.
     */
    private fun elevation() = activity.findViewById<CardView>(R.id.contentCardView).cardElevation

    // Cancels the open request and waits for the result screen
    private fun cancel(button: Int) {
        waitFor { activity.shown<View>(button) }.performClick()
        // The result screen is the display destination, and reaching it means the operation ended
        // before the next one starts.
        waitFor {
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination
                ?.takeIf { it.id == R.id.displayFragment }
        }
    }

    @Test
    fun anAmountShowsOnARaisedCardWhileNoAmountOrAdminFillsTheScreen() {
        vm.startOperation(PWOPER.SALE, "1000")
        waitFor { activity.shown<View>(R.id.keyboardBtnCancel) }
        // 1000 is in cents and is shown with a comma as 10,00.
        assertEquals("10,00", text(R.id.tvAmount))
        assertTrue(elevation() > 0f)
        assertFalse(locked())
        cancel(R.id.keyboardBtnCancel)

        // Administrative operations fill the screen whatever the amount
        vm.startOperation(PWOPER.ADMIN, "1000")
        waitFor { activity.shown<View>(R.id.innerMenuList) }
        assertTrue(locked())
        assertEquals(activity.getString(R.string.drawer_menu_administrativo), activity.supportActionBar!!.title)
        // The admin screen cancels through btnCancel, not the keypad's cancel.
        cancel(R.id.btnCancel)

        // An amount of 0 counts as none, so the value is asked for.
        vm.startOperation(PWOPER.SALE, "0")
        waitFor { text(R.id.innerMessage)?.takeIf { it == "DIGITE O VALOR" } }
        assertNull(activity.shown<View>(R.id.tvAmount))
        assertEquals(0f, elevation())
    }
}
