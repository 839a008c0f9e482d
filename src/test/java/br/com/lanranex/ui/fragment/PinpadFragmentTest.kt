/*
 * Checks that the back button of a pairing-success display opens the pinpad screen, that its radio
 * buttons show the pin type stored in ConfigSerial, and that picking another type stores it. Each
 * radio button carries its SerialTypes value as its tag, which is how the checked one is compared
 * and TCP is found.
 */
package br.com.lanranex.ui.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.R
import br.com.lanranex.shown
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.SerialTypes
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.DisplayType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinpadFragmentTest {

    @Test
    fun backFromPairingOpensThePinpadScreenWhichKeepsTheChosenType() {
        val configSerial = ConfigSerial(RuntimeEnvironment.getApplication())
        // Stored before the activity starts, so the screen shows USB when it opens.
        configSerial.setPinType(SerialTypes.USB)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ViewModelProvider(activity)[PGWebViewModel::class.java].callDisplay(
            DisplayMessage("PINPAD PAREADO", type = DisplayType.PAIRING_SUCCESS, finished = true, displayBackBtn = true)
        )
        waitFor { activity.shown<View>(R.id.btn_goback) }.performClick()

        val types = waitFor { activity.shown<RadioGroup>(R.id.rg_pinpad_types) }
        assertEquals(SerialTypes.USB, types.findViewById<View>(types.checkedRadioButtonId).tag)
        types.findViewWithTag<RadioButton>(SerialTypes.TCP).performClick()
        // Read through the instance made here, so the choice is stored where a separate
        // ConfigSerial sees it.
        assertEquals(SerialTypes.TCP, configSerial.pinType)
    }
}
