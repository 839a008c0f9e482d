/*
 * Self-test screen that lists device details read from the injected settings. Its finish button
 * records the step as passed in the activity-wide self-test model and returns to the previous
 * screen.
 */
package br.com.lanranex.ui.fragment.selftest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.R
import br.com.lanranex.ui.adapter.InfoListAdapter
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.features.itens.selftest.settings.TestDeviceGlobalSettings
import br.com.velmeno.features.model.InfoMenuItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Device information step of the self test: lists the device values, and its button passes the
 * step and goes back.
 */
@AndroidEntryPoint(Fragment::class)
class InfoFragment : Hilt_InfoFragment(R.layout.fragment_info) {

    /**
     * Filled by Hilt when the fragment attaches, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var settings: TestDeviceGlobalSettings

    private val sharedViewModel: SelfTestSharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value is a lambda, so its read happens inside runCatching for its own row. A getter
        // that throws turns only that row into the not-applicable text while the other rows still
        // show.
        val items = with(settings) {
            listOf(
                "Modelo" to { model },
                "Versão Android" to { androidVersion },
                "Build" to { buildVersion },
                "Número do build" to { buildNumber },
                "Fingerprint" to { buildFingerprint },
                "Firmware" to { firmware },
                "Bootloader" to { bootVersion },
                "Baseband" to { basebandVersion },
                "Versão PCI" to { PCIVersion },
                "Número de série" to { serial },
                "Part number" to { partNumber },
                "Cliente" to { customerId },
                "Versão do app" to { appVersion },
                "ABI" to { ABI },
                "MAC" to { mac },
                "IMSI" to { IMSI }
            )
        }.map { (topic, value) ->
            // A value the device doesn't give (a null read) shows as not applicable.
            InfoMenuItem(topic, runCatching { value() }.getOrElse { getString(R.string.nao_aplicavel) }, null)
        }
        // Rows keep the order of the list above.
        view.findViewById<RecyclerView>(R.id.rv_info).adapter = InfoListAdapter(requireContext(), items)
        view.findViewById<View>(R.id.btn_finish).setOnClickListener {
            // Stops a second tap from finishing the step and popping the back stack twice.
            it.isClickable = false
            // The result lands in the activity-scoped model, which outlives this fragment once it
            // is popped.
            sharedViewModel.finishTest(true)
            findNavController().popBackStack()
        }
    }
}
