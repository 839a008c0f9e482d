/*
 * Checks that a sale request from another app without an amount asks for it in the capture sheet,
 * and that typing a value or cancelling there decides the reply sent back to the caller.
 */
package br.com.lanranex.ui.dialog

import android.view.View
import android.widget.TextView
import br.com.lanranex.R
import br.com.lanranex.automation
import br.com.lanranex.get
import br.com.lanranex.output
import br.com.lanranex.typeOnKeypad
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.fragment.ValueFragment
import br.com.lanranex.ui.fragment.inner.InnerPinFragment
import br.com.lanranex.waitFor
import br.com.lanranex.waitForFragment
import br.com.velmeno.payment.pwdata.PWRET
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureBottomSheetDialogTest {

    private fun saleWithoutAmount() =
        Robolectric.buildActivity(MainActivity::class.java, automation("operation=VENDA&transactionId=T7")).setup().get()

    @Test
    fun aSaleWithoutAmountAsksForItInTheSheetAndGoesOnWithIt() {
        val main = saleWithoutAmount()
        val sheet = main.waitForFragment<CaptureBottomSheetDialog>().requireView()
        assertEquals("DIGITE O VALOR", sheet.findViewById<TextView>(R.id.tvTitleDefault).text.toString())
        // Typed as digits with no separator; the reply's valorTotal carries them unchanged.
        sheet.typeOnKeypad("1250")

        // The library took the amount: it asks for the PIN, then approves 12,50
        main.waitForFragment<InnerPinFragment>()
        // The PIN keys are looked up under the value screen's view, where the PIN step is shown.
        main.waitForFragment<ValueFragment>().requireView().typeOnKeypad("1234")
        val saida = output().second
        assertEquals(PWRET.OK.int, saida["resultadoTransacao"])
        assertEquals("1250", saida["valorTotal"])
    }

    @Test
    fun cancelInTheSheetEndsTheOperation() {
        val main = saleWithoutAmount()
        main.waitForFragment<CaptureBottomSheetDialog>().requireView()
            .findViewById<View>(R.id.keyboardBtnCancel).performClick()

        assertEquals(PWRET.CANCEL.int, output().second["resultadoTransacao"])
        // Once the reply is out the activity finishes; false is mapped to null so the wait goes
        // on.
        waitFor { main.isFinishing.takeIf { it } }
    }
}
