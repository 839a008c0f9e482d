/*
 * Shows a status screen built from the navigation argument's display data: a main message, an
 * optional complementary text and type-specific visuals such as a progress indicator, success or
 * error icon, card animation or action buttons. onViewCreated first sets back handling, based on
 * whether the fragment sits anywhere under a ValueFragment. initializeView then applies colors,
 * layout bias, drawer lock, the type visuals and the message, and wires the buttons to the pgweb
 * view model. Colors come from a Personalizacao, which is observed live in integration mode and
 * read once otherwise. For the SIM card test type, a connection check runs on the IO dispatcher
 * and reports pass or fail to the shared self-test view model on the main thread.
 */
package br.com.lanranex.ui.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentDisplayBinding
import br.com.lanranex.extensions.color
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.interfaces.MenuDrawer
import br.com.lanranex.viewmodel.SelfTestSharedViewModel
import br.com.lanranex.viewmodel.ValueViewModel
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.DisplayType.FAIL
import br.com.velmeno.payment.model.DisplayType.INSERT
import br.com.velmeno.payment.model.DisplayType.PAIRING_SUCCESS
import br.com.velmeno.payment.model.DisplayType.PRINTING
import br.com.velmeno.payment.model.DisplayType.PROCESSING
import br.com.velmeno.payment.model.DisplayType.PROCESSING_HORIZONTAL
import br.com.velmeno.payment.model.DisplayType.REMOVE
import br.com.velmeno.payment.model.DisplayType.SELECTED
import br.com.velmeno.payment.model.DisplayType.SMS_SUCCESS
import br.com.velmeno.payment.model.DisplayType.SUCCESS
import br.com.velmeno.payment.model.DisplayType.TEST_SIM_CARD
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisplayFragment : BaseFragment(R.layout.fragment_display) {

    private val binding by viewBinding(FragmentDisplayBinding::bind)
    private val displayArgs: DisplayFragmentArgs by navArgs()
    /**
     * Both view models are scoped to the activity, so state such as the title, the cancelable flag
     * and the self-test result is shared with other screens of the same activity.
     */
    private val valueVM: ValueViewModel by activityViewModels()
    private val sharedViewModel: SelfTestSharedViewModel by activityViewModels()

    /**
     * Lazy so the same instance can be added in onViewCreated and later removed in onPause; it is
     * used only when the fragment is not under a ValueFragment.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the displayFragment2 destination changes the shared title and turns off cancelling.
        getCurrentDestinationId()?.let {
            if (it == R.id.displayFragment2) {
                valueVM.updateTitle("HideIntrinsicsTitle")
                valueVM.cancelable(false)
            }
        }

        // Under a ValueFragment, an empty callback bound to the view lifecycle consumes back
        // presses so they do nothing. Otherwise back pops this fragment from the navigation stack.
        if (checkForValueFragment(this)) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        }

        initializeView()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the check in onViewCreated, so only the popBackStack callback is detached when
        // the screen pauses.
        if (!checkForValueFragment(this)) onBackPressedCallback.remove()
    }

    // Walks up the parent chain looking for a ValueFragment host.
    private fun checkForValueFragment(fragment: Fragment): Boolean {
        // Starts true and is cleared only when the chain ends without a ValueFragment. No parent
        // gives false, a ValueFragment parent gives true, and any other parent makes the check
        // recurse one level up.
        var insideValueFragment = true
        fragment.parentFragment?.let {
            if (it !is ValueFragment) {
                insideValueFragment = checkForValueFragment(fragment.requireParentFragment())
            }
        } ?: run { insideValueFragment = false }
        return insideValueFragment
    }

    private fun initializeView() {
        with(binding) {
            if (pgwebViewModel.isIntegration()) {
                // Every emission restyles the screen when it carries a value and animates the
                // layout change on clLayout. Emissions of null still trigger the transition.
                pgwebViewModel.mutablePersonalizacao.observe(viewLifecycleOwner) {
                    if (it != null) personalizacao(it)
                    TransitionManager.beginDelayedTransition(clLayout)
                }
                pgLinear.invalidate()
            } else personalizacao()

            // Non-fullscreen displays place the text flow at 40% of the vertical space instead of
            // its layout default.
            if (!displayArgs.dataDisplay.allowFullscreen) {
                flowText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    verticalBias = 0.4f
                }
            }

            if (displayArgs.dataDisplay.lockDrawer) {
                (activity as MenuDrawer?)?.lockDrawer()
            }

            // NONE shows only the message, with no icon, animation or progress indicator.
            if (displayArgs.dataDisplay.type != DisplayType.NONE) {
                createTypeDisplay()
            }

            configureMessage()

            btnRemakeOperation.setOnClickListener {
                // Making the button unclickable first means repeated taps send only one request.
                btnRemakeOperation.isClickable = false
                pgwebViewModel.callHome()
            }

            btnGoback.setOnClickListener {
                btnGoback.isClickable = false

                // A pairing success goes to the pinpad destination, and every other type returns
                // home.
                if (displayArgs.dataDisplay.type == PAIRING_SUCCESS) {
                    navController.navigate(NavGraphDirections.actionPinpad())
                } else pgwebViewModel.callHome()
            }

            clLayout.setOnClickListener {
                // Taps anywhere on the layout start typed card entry, but only when the display
                // data allows typing.
                if (displayArgs.dataDisplay.allowTyping)
                    pgwebViewModel.callTypedCard()
            }
        }
    }

    private fun FragmentDisplayBinding.configureMessage() {
        // Progress-style types put the message in the smaller text view beside their indicator.
        // Every other type uses the large one.
        val textComponent = when (displayArgs.dataDisplay.type) {
            PROCESSING,
            PROCESSING_HORIZONTAL,
            PRINTING,
            -> displayMessage

            else -> displayMessageBig
        }

        textComponent.visibility = View.VISIBLE

        // The argument message is capitalized and formatted first. If that yields an empty string,
        // the resource id is used instead, and without one the default processing string.
        val message = capitalizeFirst(displayArgs.dataDisplay.message)
            .formattedMessage()
            .takeIf(String::isNotEmpty) ?: getString(
            displayArgs.dataDisplay.resId ?: R.string.display_processando,
        )

        textComponent.text = message

        val complementaryTextMessage = displayArgs.dataDisplay.complementaryText
        // The complementary line is hidden for null or empty text, so it takes no space in the
        // layout.
        tvComplementaryText.visibility = if (!complementaryTextMessage.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvComplementaryText.text = complementaryTextMessage
    }

    private fun personalizacao(persona: Personalizacao? = null) {
        (displayArgs.personalizacao ?: pgwebViewModel.personalizacao ?: persona)?.let { p ->
            with(binding) {
                p.obtemCorFundoTela()?.let {
                    clLayout.setBackgroundColor(it.asColor)
                }
                p.obtemCorFonte()?.let { c ->
                    val color = c.asColor
                    // Only the two message views get the font color; the complementary text keeps
                    // its own.
                    listOf(displayMessage, displayMessageBig).forEach { text ->
                        text.setTextColor(color)
                    }
                }
            }
        }
    }

    private fun createTypeDisplay() {
        when (displayArgs.dataDisplay.type) {
            PROCESSING -> createAnimationJson("loading.json", 0)
            PROCESSING_HORIZONTAL, PRINTING -> {
                // The linear indicator is only used outside of integration mode
                val progress = binding.pgLinear.takeUnless { pgwebViewModel.isIntegration() }
                    ?: binding.progress2
                progress.visibility = View.VISIBLE
            }
            // All three success types share the success icon. The back button appears only when
            // requested, and it keeps its default label unless backBtnText is non-empty.
            SUCCESS, SMS_SUCCESS, PAIRING_SUCCESS -> {
                createIcon(SUCCESS)
                with(binding) {
                    if (displayArgs.dataDisplay.displayBackBtn) {
                        btnGoback.visibility = View.VISIBLE
                    }

                    displayArgs.dataDisplay.backBtnText.let {
                        if (!it.isNullOrEmpty()) {
                            btnGoback.text = displayArgs.dataDisplay.backBtnText
                        }
                    }
                }
            }

            SELECTED -> {
                createIcon(SUCCESS)
                // A transparent background lets the underlying screen show through behind the
                // success icon.
                binding.clLayout.setBackgroundColor(color(android.R.color.transparent))
            }

            FAIL -> with(binding) {
                displayIcon.visibility = View.VISIBLE
                displayIcon.setImageResource(R.drawable.ic_error)
                btnRemakeOperation.visibility = View.VISIBLE
            }

            INSERT -> createAnimationIcon(INSERT)
            REMOVE -> {
                // A card removal prompt inside a ValueFragment can no longer be cancelled.
                if (checkForValueFragment(this)) valueVM.cancelable(false)
                binding.displayIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_remove_card)
                }
            }

            TEST_SIM_CARD -> {
                testSimCard()
            }
            else -> {
            }
        }
    }

    private fun createIcon(type: DisplayType) {
        when (type) {
            SUCCESS -> binding.displayIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_feedback_success, null)
            )
            else -> {
            }
        }

        binding.displayIcon.visibility = View.VISIBLE
    }

    private fun createAnimationIcon(type: DisplayType) {
        when (type) {
            // The card animation is set as the view's background, not its image, because that is
            // the drawable cast to Animatable below.
            INSERT -> binding.displayIcon.setBackgroundResource(R.drawable.anim_insert_card)
            else -> {
            }
        }

        (binding.displayIcon.background as? Animatable)?.start()

        binding.displayIcon.visibility = View.VISIBLE
    }

    // A repeat of 0 keeps the animation's own repeat count
    private fun createAnimationJson(animation: String, repeat: Int) {
        // Loads the named animation asset; PROCESSING passes "loading.json" with repeat 0.
        binding.displayAnimation.setAnimation(animation)

        if (repeat != 0) {
            binding.displayAnimation.repeatCount = repeat
        }

        binding.displayAnimation.visibility = View.VISIBLE
    }

    // Tries to open a TCP connection to the configured "host:port" up to four times
    private fun testSimCard() {
        // Taken while the screen is attached: the result still reaches the library when the user
        // leaves the screen during the test
        val selfTest = sharedViewModel
        CoroutineScope(Dispatchers.IO).launch {
            // "host:8080" splits into two parts with port 8080. A value without a colon, with
            // extra colons or with a non-numeric port fails the test right away, with no
            // connection attempt.
            val parts = displayArgs.dataDisplay.ipTestSimCard!!.split(":")
            val port = parts.getOrNull(1)?.toIntOrNull()
            if (parts.size != 2 || port == null) {
                withContext(Dispatchers.Main) {
                    finishTestSimCard(selfTest, false)
                }
                return@launch
            }
            val ip = parts[0]
            var isOnline = false
            // A fresh socket is used for each of the four iterations, with a 1500 ms connect
            // timeout. isOnline becomes true once any attempt connects.
            repeat(4) {
                val socket = Socket()
                try {
                    socket.connect(InetSocketAddress(ip, port), 1500)
                    isOnline = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    // it runs 0..3, so a failed attempt waits 4000 ms before the next one, but the
                    // last failure reports at once. Four failures take about 4 × 1.5 s + 3 × 4 s =
                    // 18 s at most.
                    if (it < 3) {
                        delay(4000)
                    }
                } finally {
                    // The socket is closed whether or not it connected. A failure to close is only
                    // logged and does not change the result.
                    try {
                        socket.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // The result is delivered on the main thread, using the view model captured before the
            // coroutine started.
            withContext(Dispatchers.Main) {
                finishTestSimCard(selfTest, isOnline)
            }
        }
    }

    private fun finishTestSimCard(selfTest: SelfTestSharedViewModel, passed: Boolean) {
        selfTest.finishTest(passed)
    }
}
