/*
 * Shows one library message inside the value screen and turns cancelling back on in the shared
 * header. The text takes the personalization's font colour when one is given. An icon is picked by
 * message type, and its animation starts when the icon is an animated background.
 */
package br.com.lanranex.ui.fragment.inner

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.extensions.asColor
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.viewmodel.ValueViewModel
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.model.DisplayType

/**
 * A library message shown inside the value screen (card prompts, partial results), with the
 * icon of its type when showIcon is set.
 */
class InnerReaderFragment : BaseFragment(R.layout.fragment_inner_display) {

    private val args by navArgs<InnerReaderFragmentArgs>()
    private val valueViewModel: ValueViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        valueViewModel.cancelable(true)
        view.findViewById<TextView>(R.id.innerMessage).apply {
            text = capitalizeFirst(args.dataDisplay.message).formattedMessage()
            // The text is coloured only when a personalization exists and its font colour is set;
            // otherwise the layout colour stays.
            args.personalizacao?.obtemCorFonte()?.let { setTextColor(it.asColor) }
        }
        val icon = view.findViewById<ImageView>(R.id.innerIcon)
        // Any other type returns here, leaving the icon's visibility and animation as the layout
        // has them.
        when (args.dataDisplay.type) {
            DisplayType.FAIL -> icon.setImageResource(R.drawable.ic_error)
            DisplayType.SUCCESS, DisplayType.SMS_SUCCESS, DisplayType.PAIRING_SUCCESS ->
                icon.setImageResource(R.drawable.ic_feedback_success)
            // Set as the background rather than the image, because the start step below looks only
            // at the background.
            DisplayType.INSERT -> icon.setBackgroundResource(R.drawable.anim_insert_card)
            else -> return
        }
        // The icon is chosen even when showIcon is false; only its visibility follows the flag.
        icon.isVisible = args.showIcon
        (icon.background as? Animatable)?.start()
    }
}
