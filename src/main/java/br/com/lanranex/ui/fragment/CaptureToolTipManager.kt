/*
 * Builds a capture's info text, shows the info icon only when there is text, and opens a new
 * focusable popup on each tap. The listener hears when the popup opens, closes or fails to show.
 * Calling build for a new capture resets the previous state first, and destroy dismisses any popup
 * and hides the icon.
 */
package br.com.lanranex.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import br.com.lanranex.R
import br.com.velmeno.payment.model.Capture

/**
 * Info button of a capture: a tap opens the capture's prompt and limits below the button, as wide
 * as anchorView; a tap anywhere closes it.
 */
class CaptureToolTipManager {

    private var listener: CaptureToolTipListener? = null
    private var popup: PopupWindow? = null

    fun setCaptureToolTipListener(listener: CaptureToolTipListener) {
        this.listener = listener
    }

    fun build(dataCaptura: Capture, ivTooltip: ImageView, anchorView: View) {
        // Clearing first dismisses a popup left from the previous capture and removes its click
        // listener.
        destroy(ivTooltip)
        val res = ivTooltip.resources
        // A blank prompt and zero limits are left out; prompt "CPF" with a minimum of 11 and a
        // maximum of 0 gives two lines.
        val info = listOfNotNull(
            dataCaptura.prompt.takeIf { it.isNotBlank() },
            dataCaptura.tamanhoMinimo.takeIf { it > 0 }?.let { res.getString(R.string.capture_info_min, it) },
            dataCaptura.tamanhoMaximo.takeIf { it > 0 }?.let { res.getString(R.string.capture_info_max, it) }
        ).joinToString("\n")
        ivTooltip.isVisible = info.isNotEmpty()
        if (info.isEmpty()) return

        ivTooltip.setOnClickListener {
            val text = LayoutInflater.from(it.context)
                .inflate(R.layout.view_capture_tooltip, null) as TextView
            text.text = info
            // The width is read at tap time, after anchorView has been laid out. Focusable true
            // lets a touch outside dismiss the popup.
            popup = PopupWindow(text, anchorView.width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                // Fires on every dismissal, whether from an outside touch or from destroy.
                setOnDismissListener { listener?.expandedStateChanged(false) }
            }
            // If showing throws, the error toast is requested and the open state is not reported.
            runCatching {
                popup?.showAsDropDown(ivTooltip)
                listener?.expandedStateChanged(true)
            }.onFailure { listener?.showErrorToast(R.string.capture_info_error) }
        }
    }

    fun destroy(ivTooltip: ImageView) {
        popup?.dismiss()
        popup = null
        ivTooltip.setOnClickListener(null)
        ivTooltip.isVisible = false
    }
}
