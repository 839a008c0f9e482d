/*
 * Shows the capture's prompt, marks it as the current capture in the shared ValueViewModel and
 * opens the sheet once per fresh creation. The sheet calls receive on confirm and onDismiss on
 * every close. The answered flag tells the two apart, so only a close without an answer cancels.
 * Both the dismissal and the destruction of the view release the current capture.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.ui.dialog.CaptureBottomSheetDialog
import br.com.lanranex.ui.dialog.CaptureBottomSheetListener
import br.com.lanranex.ui.dialog.CaptureDialogReceiver
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.viewmodel.ValueViewModel

/**
 * Opens the capture sheet for the library's request; the confirmed value answers it, and a sheet
 * closed without one cancels the operation.
 */
class InnerCaptureFragment : BaseFragment(R.layout.fragment_inner_display), CaptureDialogReceiver,
    CaptureBottomSheetListener {

    private val args by navArgs<InnerCaptureFragmentArgs>()
    private val valueViewModel: ValueViewModel by activityViewModels()
    /**
     * Set on confirm, before the dismissal that follows it arrives, so onDismiss then does not
     * cancel.
     */
    private var answered = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whether the operation may be cancelled follows the capture's own flag.
        valueViewModel.cancelable(args.captura.cancelavel)
        view.findViewById<TextView>(R.id.innerMessage).text = args.captura.prompt
        valueViewModel.currentCapture.value = args.captura
        // On recreation the fragment manager restores the sheet, so it is opened only on a fresh
        // start.
        if (savedInstanceState == null) {
            CaptureBottomSheetDialog.show(this, args.captura, args.amount, args.personalizacao, this)
        }
    }

    override fun receive(parameter: String) {
        answered = true
        pgwebViewModel.answer(parameter)
    }

    override fun onDismiss() {
        releaseCapture()
        // Closing without a confirmed value cancels the whole operation.
        if (!answered) cancelOperation()
    }

    override fun onDestroyView() {
        releaseCapture()
        super.onDestroyView()
    }

    // Only this capture is released: the sheet's dismissal may come after the next one opened.
    private fun releaseCapture() {
        if (valueViewModel.currentCapture.value === args.captura) valueViewModel.currentCapture.value = null
    }
}
