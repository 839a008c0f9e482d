/*
 * Bottom sheet that asks for one typed value, showing the prompt from its navigation arguments as
 * the title. A delegate wires the text field to alphanumeric and numeric keyboards and calls back
 * continueTransaction or cancelTransaction. On continue, the sheet posts the text as a fragment
 * result if it is the current navigation destination. Otherwise it hands the value to a parent
 * CaptureDialogReceiver. Every dismissal sets a navigation result and notifies the optional
 * listener. The sheet can be opened through navigation or through show, which builds the same
 * argument bundle by hand.
 */
package br.com.lanranex.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import br.com.lanranex.R
import br.com.lanranex.databinding.DialogCaptureBinding
import br.com.lanranex.di.delegates.requestCaptureConfiguration
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.setNavigationResult
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.fragment.CaptureToolTipManager
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao

class CaptureBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Read-only view of the listener. Only show sets it, so a sheet opened through navigation has
     * no listener.
     */
    val captureBottomSheetListener: CaptureBottomSheetListener? get() = _captureBottomSheetListener
    private var _captureBottomSheetListener: CaptureBottomSheetListener? = null

    private var notified = false

    private val binding by viewBinding(DialogCaptureBinding::bind)

    private val delegate by requestCaptureConfiguration(this, false)

    private val captureArgs by navArgs<CaptureBottomSheetDialogArgs>()

    private val captureToolTipManager by lazy { CaptureToolTipManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setRatio(ResourcesCompat.getFloat(resources, R.dimen.bottom_sheet_half_expanded_ratio))
    }

    override fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding = DialogCaptureBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTooltip()

        binding.tvTitleDefault.text = captureArgs.dataCaptura.prompt

        // The handlers are registered before the input is configured. The last two configureInput
        // arguments are passed as null.
        delegate.overrideFunctions(onContinue = ::continueTransaction, onCancel = ::cancelTransaction)

        delegate.configureInput(
            binding.tiCaptura,
            binding.edtCaptura,
            binding.keyboardAlphanumeric,
            binding.keyboardNumeric,
            null,
            null
        )
    }

    private fun bindTooltip() {
        captureToolTipManager.build(
            dataCaptura = captureArgs.dataCaptura,
            ivTooltip = binding.btnInfo,
            anchorView = binding.menuConstraintContent
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Posted on every dismissal, whether it follows continue, cancel or a user gesture, and
        // before the listener is told.
        setNavigationResult("RESULT_DIALOG_DISMISS", true)

        _captureBottomSheetListener?.onDismiss()
    }

    internal fun continueTransaction(parameter: String) {
        // Takes the fragment-result path only when the current destination id is captureDialog. A
        // null id or any other id falls through to the parent-receiver path, because the let block
        // yields Unit and so never triggers the elvis.
        getCurrentDestinationId()?.takeIf {
            it == R.id.captureDialog
        }?.let {
            notified = true
            // Posts the field's current text under KEY_INPUT, not the parameter passed in, then
            // dismisses the sheet.
            setFragmentResult("KEY_INPUT", bundleOf("KEY_INPUT" to binding.edtCaptura.text.toString()))
            dismiss()
        } ?: kotlin.runCatching {
            // Without a receiving parent, the sheet is dismissed and error throws. runCatching
            // catches the exception and onFailure only prints its stack trace, so the caller never
            // sees it.
            if (parentFragment !is CaptureDialogReceiver) {
                dismiss()
                error("No receiving way to Capture Bottom Sheet!!!")
            }
            (parentFragment as? CaptureDialogReceiver)?.receive(parameter)

            dismiss()
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Returns false after requesting the dismissal. onDismiss then posts the dismiss result and
     * notifies the listener, as on any other close.
     */
    internal fun cancelTransaction() = false.also { dismiss() }

    companion object {
        fun show(
            source: Fragment,
            dataCaptura: Capture,
            amount: String = "0",
            personalizacao: Personalizacao? = null,
            listener: CaptureBottomSheetListener? = null
        ) = CaptureBottomSheetDialog().apply {
            // These keys must match what CaptureBottomSheetDialogArgs reads, because captureArgs
            // parses this same bundle. amount defaults to "0" and personalizacao to null.
            arguments = bundleOf(
                "dataCaptura" to dataCaptura,
                "amount" to amount,
                "personalizacao" to personalizacao
            )

            _captureBottomSheetListener = listener
        }.show(source.childFragmentManager, "CaptureDialogFragment")

        /**
         * Builds a Capture for phone entry. The mask "(@@) @@@@@-@@@@" has 2 + 5 + 4 = 11 @ slots,
         * counted when the call runs, which matches the 11 passed after it. init is passed through
         * as given, and null is allowed.
         */
        fun phoneNumberCapture(init: String? = null) = Capture(
            -1,
            false,
            0.toByte(),
            false,
            init,
            true,
            "(@@) @@@@@-@@@@",
            "(@@) @@@@@-@@@@".count { it == '@' },
            11,
            -1,
            -1,
            null,
            null,
            "Digite o telefone com DDD",
            false,
            false,
            false,
            false,
            false,
            true,
            false
        )
    }
}
