/*
 * Runs a keypad self-test in which the user taps thirteen on-screen keys (digits 0 to 9, then
 * cancel, delete and confirm) in a fixed order. onViewCreated shows the tip and keypad first, then
 * builds the ordered key list and attaches one click listener per key. Every listener checks its
 * position against the shared currentBtnIndex, so only the expected key reacts. Completing the
 * list, or tapping exit, hands testSucess to the activity-scoped view model.
 */
package br.com.lanranex.ui.fragment.selftest

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentKeybuttonsBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.velmeno.features.viewmodel.KeyButtonsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class KeyButtonsFragment : Hilt_KeyButtonsFragment(R.layout.fragment_keybuttons) {

    private val binding by viewBinding(FragmentKeybuttonsBinding::bind)

    private val viewModel: KeyButtonsViewModel by viewModels()
    private val sharedViewModel: SelfTestSharedViewModel by activityViewModels()

    /**
     * Position in btnSequence of the key expected next; it only increases, and reaching
     * btnSequence.size means every key was pressed.
     */
    private var currentBtnIndex = 0
    private lateinit var btnSequence: List<Pair<AppCompatButton, String>>
    /**
     * Becomes true only after the last key in the sequence is pressed, so exiting earlier reports
     * false.
     */
    internal var testSucess = false
    private var backPressedCallback: OnBackPressedCallback? = null

    private var receiver: BroadcastReceiver? = null
    private val keyMap: MutableMap<Int, String> = mutableMapOf()
    private var criteria = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupButtonSequence()
    }

    private fun setupButtonSequence() {
        // The list order is the required press order, and each label fills the instruction text;
        // the !! throws if the layout has no tecladoTeste keypad.
        btnSequence = listOf(
            binding.tecladoTeste!!.keyboardBtn0 to getString(R.string._0),
            binding.tecladoTeste!!.keyboardBtn1 to getString(R.string._1),
            binding.tecladoTeste!!.keyboardBtn2 to getString(R.string._2),
            binding.tecladoTeste!!.keyboardBtn3 to getString(R.string._3),
            binding.tecladoTeste!!.keyboardBtn4 to getString(R.string._4),
            binding.tecladoTeste!!.keyboardBtn5 to getString(R.string._5),
            binding.tecladoTeste!!.keyboardBtn6 to getString(R.string._6),
            binding.tecladoTeste!!.keyboardBtn7 to getString(R.string._7),
            binding.tecladoTeste!!.keyboardBtn8 to getString(R.string._8),
            binding.tecladoTeste!!.keyboardBtn9 to getString(R.string._9),
            binding.tecladoTeste!!.keyboardBtnCancel to getString(R.string._cancela),
            binding.tecladoTeste!!.keyboardBtnDelete to getString(R.string._limpa),
            binding.tecladoTeste!!.keyboardBtnConfirm to getString(R.string._entra)
        )

        // This must follow the assignment above, because it indexes btnSequence and the lateinit
        // list would throw if read earlier.
        updateTextInstructions()

        // Keys must be pressed in the listed order; presses out of order are ignored
        btnSequence.forEachIndexed { i, pair ->
            pair.first.setOnClickListener {
                // Example: after 0 and 1 are pressed the index is 2, so tapping key 5 does
                // nothing; the pressed key is disabled, so it cannot match twice.
                if (i == currentBtnIndex) {
                    pair.first.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.darkBlue))
                    pair.first.isEnabled = false
                    currentBtnIndex++
                    if (currentBtnIndex < btnSequence.size) {
                        updateTextInstructions()
                    } else {
                        binding.bottomNav.btnExit.isClickable = false
                        binding.tvInstructions?.text = getString(R.string.teste_teclado_finalizado)
                        testSucess = true
                        lifecycleScope.launch {
                            finishTest(testSucess)
                        }
                    }
                }
            }
        }
    }

    private fun updateTextInstructions() {
        // Callers must keep currentBtnIndex below btnSequence.size.
        val btnName = btnSequence[currentBtnIndex].second
        binding.tvInstructions?.text = getString(R.string.teste_teclado, btnName)
    }

    private fun setupViews() {
        binding.vnsKeysTip.visibility = View.VISIBLE
        // Hide the tip after 8 seconds, unless this view is gone by then
        viewLifecycleOwner.lifecycleScope.launch {
            delay(8000)
            binding.vnsKeysTip.visibility = View.GONE
        }

        binding.tecladoTeste?.root?.visibility = View.VISIBLE
        binding.bottomNav.btnTest.visibility = View.GONE

        // Reports whatever testSucess holds at the moment of the tap.
        binding.bottomNav.btnExit.setOnClickListener {
            finishTest(testSucess)
        }
    }

    /**
     * Forwards the result to the view model shared at activity scope.
     */
    internal fun finishTest(passed: Boolean) {
        sharedViewModel.finishTest(passed)
    }
}
