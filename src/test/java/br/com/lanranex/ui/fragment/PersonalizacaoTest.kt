/*
 * Checks that colours a calling app sends along with a sale paint the value and display screens,
 * and that a colour the value screen can't read does not stop the sale. The colours travel in the
 * Personalizacao extra as a URI query, apart from the sale request itself. saleWith stops at the
 * PIN step, so each test starts from the value screen.
 */
package br.com.lanranex.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.R
import br.com.lanranex.automation
import br.com.lanranex.get
import br.com.lanranex.output
import br.com.lanranex.typeOnKeypad
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.fragment.inner.InnerPinFragment
import br.com.lanranex.waitForFragment
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.pwdata.PWRET
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalizacaoTest {

    // Another app's sale of 10,00 with these colours, up to its PIN step
    private fun saleWith(colours: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        automation("operation=VENDA&amount=1000&transactionId=T5")
            .putExtra("Personalizacao", "app://payment/posCustomization?$colours")
    ).setup().get().also { it.waitForFragment<InnerPinFragment>() }

    @Test
    fun theCallersColoursPaintTheValueAndDisplayScreens() {
        // %23 is the percent-encoded #, so each value arrives with a leading #.
        val main = saleWith("screenBackgroundColor=%23102030&fontColor=%23F0E0D0")
        val value = main.waitForFragment<ValueFragment>().requireView()
        // #102030 has no alpha, so it reads back opaque as 0xFF102030.
        assertEquals(0xFF102030.toInt(), value.findViewById<MaterialCardView>(R.id.contentCardView).cardBackgroundColor.defaultColor)
        assertEquals(0xFFF0E0D0.toInt(), value.findViewById<TextView>(R.id.tvTitleDefault).currentTextColor)

        // A message of the library, shown inside the value screen
        val pgweb = ViewModelProvider(main)[PGWebViewModel::class.java]
        pgweb.callDisplay(DisplayMessage("AGUARDE"))
        val display = main.waitForFragment<DisplayFragment>().requireView()
        // The display inside the value screen takes the same background and font colours.
        assertEquals(0xFF102030.toInt(), (display.findViewById<android.view.View>(R.id.cl_layout).background as ColorDrawable).color)
        assertEquals(0xFFF0E0D0.toInt(), display.findViewById<TextView>(R.id.display_message_big).currentTextColor)

        // Cancelling and waiting for the reply ends the sale, so nothing is left running.
        pgweb.cancelOperation()
        output()
    }

    @Test
    fun aColourTheValueScreenCannotReadLeavesTheSaleRunning() {
        // Only a short three-digit colour is given, for the toolbar.
        val main = saleWith("toolbarBackgroundColor=%23FFF")
        // The sale goes on to its PIN and approval as if no colour had been given.
        main.waitForFragment<ValueFragment>().requireView().typeOnKeypad("1234")
        assertEquals(PWRET.OK.int, output().second["resultadoTransacao"])
    }
}
