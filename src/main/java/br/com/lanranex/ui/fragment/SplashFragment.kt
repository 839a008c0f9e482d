/*
 * Shows the start-up screen, starts the view model's initialization with two callbacks, and goes
 * to the home screen when the view model reports completion. A flag set in onViewCreated and
 * cleared in onPause lets onResume send the user home directly when the view was not rebuilt.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentSplashBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    private val binding by viewBinding(FragmentSplashBinding::bind)
    private val viewModel by viewModels<SplashViewModel>()

    private var initialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set here so that the onResume following a fresh view does not navigate, because
        // initialization does that.
        initialized = true
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onResume() {
        super.onResume()

        if (!initialized) {
            findNavController().navigate(SplashFragmentDirections.actionToHome())
        }
    }

    override fun onPause() {
        initialized = false
        super.onPause()
    }

    private fun initializeView() {
        // The animation stays hidden, so only the progress bar shows activity during
        // initialization.
        binding.animation.visibility = View.GONE

        viewModel.initialize(
            ::waitForAnimationToComplete,
            {
                findNavController().navigate(SplashFragmentDirections.actionToHome())
                binding.pbInit.visibility = View.GONE
            }
        )
    }

    private suspend fun waitForAnimationToComplete() {
        // It only makes the progress bar visible and does no suspending work of its own.
        binding.pbInit.visibility = View.VISIBLE
    }
}
