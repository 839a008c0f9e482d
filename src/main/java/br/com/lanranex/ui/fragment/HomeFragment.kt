/*
 * Shows the merchant's name and CNPJ/CPF, read once from PDC when the view is created. A status
 * label then follows the connection state, with online or offline text and colour.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentHomeBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.color
import br.com.velmeno.features.itens.connection.Connection
import br.com.velmeno.payment.interfaces.PDC
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The merchant the library is installed for and the device's connection state.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    @Inject
    lateinit var pdc: PDC

    @Inject
    lateinit var connection: Connection

    /**
     * A new binding is made whenever the fragment gets a new view.
     */
    private val binding by viewBinding(FragmentHomeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(pdc.getMerchantInfo()) {
            // A missing name or document shows as empty text instead of "null".
            binding.tvCompanyName.text = namePdc.orEmpty()
            binding.tvCnpj.text = getString(R.string.home_cnpj, cnpjCpf.orEmpty())
        }
        // Observed with the view's lifecycle, so updates stop with the view and each new view
        // subscribes again.
        connection.state().observe(viewLifecycleOwner) { state ->
            if (state.isConnected) {
                binding.notifyStatus.setStatus(getString(R.string.status_online), color(R.color.status_online))
            } else {
                binding.notifyStatus.setStatus(getString(R.string.status_offline), color(R.color.status_offline))
            }
        }
    }
}
