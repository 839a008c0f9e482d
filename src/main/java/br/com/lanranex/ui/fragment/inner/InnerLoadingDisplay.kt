/*
 * Progress screen shown inside the value screen. When its view is created it turns the shared
 * header's cancel option back on and shows the spinner. It also shows the processing text, but
 * only when the navigation arguments ask for it.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.viewmodel.ValueViewModel

/**
 * Progress shown inside the value screen while the library works; the first screen of each
 * operation, so it also makes the operation cancelable again.
 */
class InnerLoadingDisplay : BaseFragment(R.layout.fragment_inner_display) {

    private val args by navArgs<InnerLoadingDisplayArgs>()
    private val valueViewModel: ValueViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ValueViewModel is scoped to the activity, so this write reaches the header that the
        // value screen shows.
        valueViewModel.cancelable(true)
        // The layout is shared with the PIN and reader screens, so each screen turns on only the
        // views it uses.
        view.findViewById<View>(R.id.innerProgress).isVisible = true
        view.findViewById<TextView>(R.id.innerMessage).apply {
            setText(R.string.display_processando)
            isVisible = args.showMessage
        }
    }
}
