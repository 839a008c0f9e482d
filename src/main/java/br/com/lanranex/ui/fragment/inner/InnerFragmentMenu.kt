/*
 * Fills the value screen's menu: the prompt in the personalisation's font colour and one list row
 * per option. It makes the operation cancellable and sends the value at the tapped row's index as
 * the answer.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.R
import br.com.lanranex.extensions.asColor
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.viewmodel.ValueViewModel

/**
 * The library's menu inside the value screen; a tap answers with the chosen option's value.
 */
class InnerFragmentMenu : BaseFragment(R.layout.fragment_inner_menu) {

    private val args by navArgs<InnerFragmentMenuArgs>()
    private val valueViewModel: ValueViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        valueViewModel.cancelable(true)
        view.findViewById<TextView>(R.id.innerMenuPrompt).apply {
            text = args.dataMenu.prompt
            // asColor parses the text from obtemCorFonte and throws on malformed text. Without
            // personalisation, the layout's colour stays.
            args.personalizacao?.obtemCorFonte()?.let { setTextColor(it.asColor) }
        }
        view.findViewById<ListView>(R.id.innerMenuList).apply {
            // Rows show opcoes. valores must hold at least as many entries, because the tapped
            // position indexes it directly: tapping row 2 answers with valores[2].
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, args.dataMenu.opcoes)
            setOnItemClickListener { _, _, position, _ ->
                // One answer per menu: a second tap would answer the library's next request.
                isEnabled = false
                pgwebViewModel.answer(args.dataMenu.valores[position])
            }
        }
    }
}
