/*
 * Sets up text entry for a capture sheet from the Capture passed in its arguments.
 * requestCaptureConfiguration gives a lazy CaptureConfiguration for a fragment. configureInput
 * picks the input type, length limit and keyboard, and keeps raw in step with the field through a
 * TextWatcher. It wires the done key, the buttons and the on-screen keypad to one confirm step,
 * which checks raw and passes it to onContinue. overrideFunctions sets the callbacks; the
 * listeners read them at click time, so it may run before or after configureInput.
 */
package br.com.lanranex.di.delegates

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import br.com.lanranex.R
import br.com.lanranex.ui.dialog.CaptureBottomSheetDialogArgs
import br.com.velmeno.features.databinding.LayoutPpcompPinBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Input handling of a capture sheet, configured from the Capture in the fragment's arguments.
 * With useSystemKeyboard false, numeric captures are typed on the sheet's own keypad.
 */
fun requestCaptureConfiguration(fragment: Fragment, useSystemKeyboard: Boolean) =
    lazy { CaptureConfiguration(fragment, useSystemKeyboard) }

class CaptureConfiguration(private val fragment: Fragment, private val useSystemKeyboard: Boolean) {

    /**
     * Read on first use, so the fragment must have its arguments by then; requireArguments throws
     * IllegalStateException otherwise.
     */
    private val capture by lazy {
        CaptureBottomSheetDialogArgs.fromBundle(fragment.requireArguments()).dataCaptura
    }

    /**
     * These are no-op defaults until overrideFunctions replaces them. The listeners here ignore
     * the Boolean that onCancel returns.
     */
    private var onContinue: (String) -> Unit = {}
    private var onCancel: () -> Boolean = { false }

    // What was typed, without the mask's literal characters.
    private var raw = ""

    fun overrideFunctions(onContinue: (String) -> Unit, onCancel: () -> Boolean) {
        this.onContinue = onContinue
        this.onCancel = onCancel
    }

    fun configureInput(
        inputLayout: TextInputLayout,
        edit: TextInputEditText,
        keyboardAlphanumeric: View,
        keyboardNumeric: LayoutPpcompPinBinding,
        confirmButton: View?,
        cancelButton: View?
    ) {
        val mask = capture.mascara
        // With a mask, only its '@' places count: a mask of @@/@@ allows 4 characters. Without a
        // mask, tamanhoMaximo is used, and 0 or less sets no limit.
        val maxLength = if (mask.isNotEmpty()) mask.count { it == '@' } else capture.tamanhoMaximo
        val useKeypad = capture.numerico && !useSystemKeyboard

        // The field's key filter must let a mask's literals through; the phone one takes ( ) - / . and space
        edit.inputType = when {
            !capture.numerico -> InputType.TYPE_CLASS_TEXT
            mask.isEmpty() -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_PHONE
        }
        // With a mask the displayed text holds its literals, so the limit is kept on raw instead.
        if (mask.isEmpty() && maxLength > 0) edit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        edit.imeOptions = EditorInfo.IME_ACTION_DONE
        // With the keypad shown, focus still gives a cursor but the system keyboard stays hidden.
        edit.showSoftInputOnFocus = !useKeypad
        keyboardNumeric.root.isVisible = useKeypad
        keyboardAlphanumeric.isVisible = !useKeypad

        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                inputLayout.error = null
                if (mask.isEmpty()) {
                    raw = s.toString()
                    return
                }
                // Literals are dropped and the rest is cut to maxLength before the mask is laid
                // back on. Typing 1234 under @@/@@ gives raw 1234 and shows 12/34.
                raw = s.filter { it.isLetterOrDigit() }.take(maxLength).toString()
                val masked = applyMask(mask, raw)
                // replace fires this watcher again. That pass produces the same text, so this
                // check stops the loop.
                if (masked != s.toString()) s.replace(0, s.length, masked)
            }
        })
        // The initial value passes through the watcher too, so it is masked and raw is set before
        // any typing. A null value gives an empty field.
        edit.setText(capture.valorInicial.orEmpty())
        edit.setSelection(edit.length())
        edit.requestFocus()

        val confirm = {
            val error = when {
                // The checks use raw, not the shown text: with tamanhoMinimo 4, @@/@@ showing 12/3
                // has raw 123 and is refused.
                raw.isEmpty() -> fragment.getString(R.string.capture_empty)
                raw.length < capture.tamanhoMinimo ->
                    fragment.getString(R.string.capture_min_length, capture.tamanhoMinimo)
                else -> null
            }
            // A refused value keeps the sheet open with the reason under the field.
            inputLayout.error = error
            if (error == null) onContinue(raw)
        }
        // Only the done action is consumed and confirms. Other actions return false and get the
        // default handling.
        edit.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) confirm() }
        }
        confirmButton?.setOnClickListener { confirm() }
        cancelButton?.setOnClickListener { onCancel() }

        with(keyboardNumeric) {
            // The list index is the digit typed, so the buttons must stay in 0 to 9 order. Digits
            // are appended at the end, whatever the cursor position.
            listOf(keyboardBtn0, keyboardBtn1, keyboardBtn2, keyboardBtn3, keyboardBtn4,
                keyboardBtn5, keyboardBtn6, keyboardBtn7, keyboardBtn8, keyboardBtn9
            ).forEachIndexed { digit, button ->
                button.setOnClickListener { edit.append(digit.toString()) }
            }
            keyboardBtnDelete.setOnClickListener {
                // Removes the last shown character, and with a mask the watcher then rebuilds the
                // text. Deleting from 12/3 leaves 12, so the trailing literal goes too.
                edit.text?.let { if (it.isNotEmpty()) it.delete(it.length - 1, it.length) }
            }
            keyboardBtnConfirm.setOnClickListener { confirm() }
            keyboardBtnCancel.setOnClickListener { onCancel() }
        }
    }

    // Fills the mask's '@' places with raw, stopping at the first place raw cannot fill.
    private fun applyMask(mask: String, raw: String): String {
        val out = StringBuilder()
        var i = 0
        for (c in mask) {
            // A literal is written only once a raw character follows it: raw 12 under @@/@@ gives
            // 12, and raw 123 gives 12/3.
            if (i == raw.length) break
            out.append(if (c == '@') raw[i++] else c)
        }
        return out.toString()
    }
}
