/*
 * Collects a PIN on the keypad of the enclosing ValueFragment. It rewires that keypad's digit,
 * delete, cancel and confirm buttons and keeps the digits in a local buffer. The detail line
 * echoes one asterisk per digit.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.ui.fragment.ValueFragment

/**
 * PIN entry inside the value screen, typed on the value screen's keypad and shown masked.
 */
class InnerPinFragment : BaseFragment(R.layout.fragment_inner_display) {

    private val args by navArgs<InnerPinFragmentArgs>()
    /**
     * Digits typed so far, owned by this fragment; only the delete button empties it.
     */
    private val digits = StringBuilder()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.innerMessage).text = args.message
        val typed = view.findViewById<TextView>(R.id.innerDetail).apply { isVisible = true }
        // Redrawn after every change, so three digits show as ***.
        val showTyped = { typed.text = "*".repeat(digits.length) }

        // Walks up the parent chain to the nearest ValueFragment. first() throws if there is none,
        // so this screen must live inside one.
        generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<ValueFragment>().first()
            .externalComplexLayoutAdjustment {
                with(teclado) {
                    keyboardLayout1.isVisible = true
                    // The list order makes the index equal the digit, so keyboardBtn7 appends 7.
                    listOf(keyboardBtn0, keyboardBtn1, keyboardBtn2, keyboardBtn3, keyboardBtn4,
                        keyboardBtn5, keyboardBtn6, keyboardBtn7, keyboardBtn8, keyboardBtn9
                    ).forEachIndexed { digit, button ->
                        button.setOnClickListener {
                            // A limit of zero or less means no limit. With numberOfDigits 4, a
                            // fifth press is ignored.
                            if (args.numberOfDigits <= 0 || digits.length < args.numberOfDigits) {
                                digits.append(digit)
                                showTyped()
                            }
                        }
                    }
                    keyboardBtnDelete.setOnClickListener {
                        // Clears every digit, not only the last one.
                        digits.clear()
                        showTyped()
                    }
                    // The keypad goes away with the answer, so it cannot answer twice.
                    keyboardBtnCancel.setOnClickListener {
                        keyboardLayout1.isVisible = false
                        cancelOperation()
                    }
                    keyboardBtnConfirm.setOnClickListener {
                        // An empty entry is ignored, and the keypad stays up.
                        if (digits.isNotEmpty()) {
                            keyboardLayout1.isVisible = false
                            pgwebViewModel.answer(digits.toString())
                        }
                    }
                }
            }
    }
}
