/*
 * Checks the capture sheet's own rules: which keyboard a capture gets, its mask, its minimum and
 * maximum lengths and what reaches the receiver. A bare Fragment implementing
 * CaptureDialogReceiver is added under the navigation host; the sheet is opened on it and looked
 * for among its child fragments. A capture is delivered only after it passes the checks, and the
 * sheet then goes away.
 */
package br.com.lanranex.di.delegates

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import br.com.lanranex.R
import br.com.lanranex.find
import br.com.lanranex.typeOnKeypad
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.dialog.CaptureBottomSheetDialog
import br.com.lanranex.ui.dialog.CaptureDialogReceiver
import br.com.lanranex.waitFor
import br.com.velmeno.payment.model.Capture
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestCaptureConfigurationTest {

    // Opens the sheet as the value screen does, from a receiver inside the app's navigation
    class Receiver : Fragment(), CaptureDialogReceiver {
        /**
         * Every parameter the sheet delivers, in order; it stays empty while the input is refused.
         */
        val received = mutableListOf<String>()
        override fun receive(parameter: String) { received += parameter }
    }

    private val receiver = Receiver()

    private fun open(capture: Capture): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow attaches the receiver at once, so the sheet can be shown on it on the next
        // line.
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .beginTransaction().add(receiver, null).commitNow()
        CaptureBottomSheetDialog.show(receiver, capture)
        // The sheet lands among the receiver's child fragments, so that is where it is looked for.
        return waitFor { find(receiver.childFragmentManager, CaptureBottomSheetDialog::class.java) }.requireView()
    }

    /**
     * True while the sheet is still among the receiver's child fragments with its view up.
     */
    private fun View.shown() = find(receiver.childFragmentManager, CaptureBottomSheetDialog::class.java) != null

    @Test
    fun thePhoneCaptureIsMaskedAndEmptyOrShortNumbersAreRefused() {
        val sheet = open(CaptureBottomSheetDialog.phoneNumberCapture())
        val field = sheet.findViewById<EditText>(R.id.edtCaptura)
        val layout = sheet.findViewById<TextInputLayout>(R.id.tiCaptura)
        assertTrue(sheet.findViewById<View>(R.id.keyboardNumeric).isShown)

        // Confirm alone, with nothing typed.
        sheet.typeOnKeypad("")
        assertEquals(sheet.context.getString(R.string.capture_empty), layout.error)
        // Three digits fill the mask as (11) 9 and fall short of the 11 required.
        sheet.typeOnKeypad("119")
        assertEquals("(11) 9", field.text.toString())
        assertEquals(sheet.context.getString(R.string.capture_min_length, 11), layout.error)
        assertTrue(receiver.received.isEmpty())
        assertTrue(sheet.shown())

        // Digits past the mask's places are dropped
        sheet.typeOnKeypad("876543219")
        // Twelve digits are typed in all, 119 then 876543219; the mask holds 11, so the last 9 is
        // dropped.
        assertEquals("(11) 98765-4321", field.text.toString())
        // The receiver gets the digits without the mask.
        assertEquals(listOf("11987654321"), receiver.received)
        // false is mapped to null so the wait goes on until the sheet is gone.
        waitFor { (!sheet.shown()).takeIf { it } }
    }

    @Test
    fun anAlphanumericCaptureIsTypedOnTheSystemKeyboardUpToItsMaximum() {
        val sheet = open(CaptureBottomSheetDialog.phoneNumberCapture()
            .copy(numerico = false, alfanumerico = true, mascara = "", tamanhoMinimo = 2, tamanhoMaximo = 8))
        val field = sheet.findViewById<EditText>(R.id.edtCaptura)
        assertFalse(sheet.findViewById<View>(R.id.keyboardNumeric).isShown)
        assertTrue(sheet.findViewById<View>(R.id.keyboardAlphanumeric).isShown)

        field.setText("Loja Central")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Loja Central has 12 characters; the first 8, space included, are kept.
        assertEquals(listOf("Loja Cen"), receiver.received)
    }
}
