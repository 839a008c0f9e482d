/*
 * Fills a radio group with one button per SerialTypes value, checks the saved pin type and saves
 * any new choice through ConfigSerial. The buttons are built in code, so the list follows the
 * enum.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import br.com.lanranex.R
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.SerialTypes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The pinpad link type: the configured one is checked, a tap on another saves it.
 */
@AndroidEntryPoint(Fragment::class)
class PinpadFragment : Hilt_PinpadFragment(R.layout.fragment_pinpad) {

    @Inject
    lateinit var configSerial: ConfigSerial

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = view.findViewById<RadioGroup>(R.id.rg_pinpad_types)
        SerialTypes.values().forEach { type ->
            group.addView(RadioButton(requireContext()).apply {
                // RadioGroup checks buttons by id, so each added button gets a generated id.
                id = View.generateViewId()
                // The enum in the tag maps a checked button back to its type.
                tag = type
                text = type.name
            })
        }
        // With no saved type, nothing is checked. A saved type is found by its tag, which is
        // compared with equals.
        configSerial.getPinType()?.let { group.check(group.findViewWithTag<View>(it).id) }
        // Set after the initial check, so only the user's choice is saved.
        group.setOnCheckedChangeListener { _, checkedId ->
            configSerial.setPinType(group.findViewById<View>(checkedId).tag as SerialTypes)
        }
    }
}
