/*
 * Shows the payment value screen, whose card holds a nested NavHostFragment, and drives it from
 * payment stages. Each PGWStage emitted by navigationController is mapped to an inner destination.
 * The activity-scoped ValueViewModel feeds the title, subtitle, amount, payment method and cancel
 * button, and pgwebViewModel supplies the amount, operation and personalization. onViewCreated
 * picks a fullscreen layout (amount in collapseArray, or an admin transaction) or a card layout
 * sized by cardPercentage. Every later inner navigation collapses back to the card unless the
 * amount is in collapseArray. The view registers with activeFragment when created and calls
 * deactivateFragment before being destroyed.
 */
package br.com.lanranex.ui.fragment

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import br.com.lanranex.InnerNavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentValueBinding
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.ensuresPercentHeight
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.observe
import br.com.lanranex.extensions.requireMenuActivity
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.lanranex.model.innerFragments.ValuePersArgs
import br.com.lanranex.model.innerFragments.definedArgs
import br.com.lanranex.ui.fragment.inner.InnerFragmentMenuArgs
import br.com.lanranex.ui.fragment.inner.InnerLoadingDisplayArgs
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.lanranex.viewmodel.ValueViewModel
import br.com.velmeno.core.extensions.formatValue
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Personalizacao
import com.google.android.material.shape.CornerFamily
import kotlin.math.roundToInt

/**
 * Inflates R.layout.fragment_value through the BaseFragment constructor, and binding wraps that
 * layout.
 */
class ValueFragment : BaseFragment(R.layout.fragment_value) {

    internal val binding by viewBinding(FragmentValueBinding::bind)
    /**
     * Activity-scoped, so the amount, title and capture state are shared with the activity and
     * outlive this view.
     */
    private val valueViewModel: ValueViewModel by activityViewModels()
    /**
     * Works in both directions: navigationController() in onViewCreated gives the stage stream to
     * observe, and fullscreen pushes a MoreDataMenu stage into it.
     */
    private val navigationController: InnerFragmentNavigationController by activityViewModels()

    /**
     * Set only when personalization supplies a toolbar icon and never reset here; collapse shows
     * ivLogo only when this is true and the app runs in integration mode.
     */
    private var showIcon = false

    /**
     * Reads the resource as a float through TypedValue, resolving references, so a fractional
     * percentage can be stored under R.integer and passed to ensuresPercentHeight as a Double.
     */
    private val cardPercentage: Double by lazy {
        TypedValue().run {
            resources.getValue(R.integer.constraintHeight_percent, this, true)
            float.toDouble()
        }
    }

    /**
     * Created lazily on the first currentCapture emission, whether null or not, with a listener
     * bound to this fragment's card and context.
     */
    private val captureToolTipManager: CaptureToolTipManager by lazy {
        CaptureToolTipManager().apply {
            setCaptureToolTipListener(CaptureToolTipListenerImpl())
        }
    }

    /**
     * The first access casts the fragment found in containerView to NavHostFragment and sets
     * inner_nav_graph with InnerLoadingDisplayArgs(false) as start arguments. That first access
     * happens in onViewCreated at addOnDestinationChangedListener, so the graph exists before any
     * posted stage navigation runs.
     */
    internal val innerController: NavController by lazy {
        (childFragmentManager.findFragmentById(binding.containerView.id) as NavHostFragment)
            .navController.apply {
                setGraph(
                    R.navigation.inner_nav_graph,
                    InnerLoadingDisplayArgs(false).toBundle()
                )
            }
    }

    /**
     * Checked first by loadPersonalization, ahead of pgwebViewModel and the emitted value.
     */
    private val persArgs by definedArgs<ValuePersArgs>()

    /**
     * Amounts that keep the screen fullscreen: empty, "0", and the placeholder that the
     * observableAmount observer substitutes for an empty amount. Both onViewCreated and the
     * destination listener test against these values.
     */
    private val collapseArray = arrayOf(
        "",
        "0",
        "HideValueFieldsRelatives"
    )

    /**
     * Set when a SALEVOID capture of TOTAMNT is routed. The posted block for the next stage then
     * relabels tvMsgTotal as total_cancel_title and clears the flag.
     */
    internal var changeMsgTotal = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stages come here while this view is up; onDestroyView hands them back to the activity.
        navigationController.activeFragment()
        /**
         * Hides the keypad layout.
         */
        binding.teclado.keyboardLayout1.visibility = View.GONE

        /**
         * Fullscreen layout for screens without a value to show and for administrative transactions.
         */
        val intrinsicCollapse: () -> Unit = {
            valueViewModel.updateTitle("HideIntrinsicsTitle")
            fullscreen()
            requireMenuActivity().lockDrawer()
        }
        // Cleared so that a flag left over from an earlier view does not relabel the total on this
        // view's first stage.
        changeMsgTotal = false

        // Example: an amount of "" or "0" takes the fullscreen branch, as does any admin
        // transaction. A non-admin amount of "1500" only resizes the card to cardPercentage.
        when {
            collapseArray.contains(pgwebViewModel.amount) -> intrinsicCollapse.invoke()

            pgwebViewModel.isAdmTransaction -> intrinsicCollapse.invoke()

            else -> binding.contentCardView.ensuresPercentHeight(cardPercentage)
        }

        loadPersonalization()

        // The elevation is raised only while this fragment is the current destination and the app
        // is not in integration mode.
        if (getCurrentDestinationId() == R.id.valueFragment) {
            if (!pgwebViewModel.isIntegration()) ViewCompat.setElevation(binding.root, 1000000000f)
        }
        // Resets the QR-code flag so tvFormPayment does not keep QR text from an earlier state.
        valueViewModel.updateTitleQRCode(false)

        setupCurrentCaptureObserver()

        with(binding) {
            validateIntrinsicsTransitionDuration()
            // An empty amount becomes the placeholder, so the amount observer hides the amount
            // views instead of formatting an empty string.
            pgwebViewModel.observableAmount.observe(viewLifecycleOwner) {
                valueViewModel.amount = it.ifEmpty { "HideValueFieldsRelatives" }
            }
            valueViewModel.cancelable.observe(viewLifecycleOwner) { isCancelable ->
                btnCancel.isVisible = isCancelable
            }
            valueViewModel.toolbarState.observe(viewLifecycleOwner) { state ->
                clInfo.isVisible = (state == ValueViewModel.ToolbarState.SHOW)
            }
            // Two sentinel titles only change visibility. "HideIntrinsicsTitle" shows the title
            // and divider but leaves the text as it was, and "HideIntrinsicsTitleAndDivisor" hides
            // both. Any other string is shown as the title.
            valueViewModel.mutableTitle.observe(viewLifecycleOwner) { title ->
                when (title) {
                    "HideIntrinsicsTitle" -> {
                        tvTitleDefault.isVisible = true
                        divisorLine.isVisible = true
                    }

                    "HideIntrinsicsTitleAndDivisor" -> {
                        tvTitleDefault.isVisible = false
                        divisorLine.isVisible = false
                    }

                    else -> {
                        tvTitleDefault.isVisible = true
                        tvTitleDefault.text = title
                        divisorLine.isVisible = true
                    }
                }
            }
            // A null or empty subtitle hides the view, and any other value shows it.
            valueViewModel.subtitle.observe(viewLifecycleOwner) { subtitle ->
                tvSubtitleDefault.isVisible = !subtitle.isNullOrEmpty()
                tvSubtitleDefault.text = subtitle
            }
            // The placeholder, "0" or null hides all five amount views. Any other value shows
            // them, formats the amount into tvAmount and switches the card to the non-fullscreen
            // constraints, which take effect only in landscape.
            valueViewModel.observableAmount.observe(viewLifecycleOwner) { amount ->
                listOf(
                    binding.tvAmount,
                    binding.tvInstallment,
                    binding.tvMsgTotal,
                    binding.tvAmountCurrencyLabel,
                    binding.tvFormPayment
                ).let { visibilityList ->
                    if (amount == "HideValueFieldsRelatives" || amount == "0" ||
                        amount == null
                    ) {
                        visibilityList.forEach { view ->
                            view.isVisible = false
                        }
                    } else {
                        visibilityList.forEach { view ->
                            view.isVisible = true
                        }
                        binding.tvAmount.text = amount.formatValue()
                        updateCardViewConstraints(false)
                    }
                }
            }

            // Acts only on true; a false value leaves tvFormPayment as it is. Whichever of this
            // observer and observablePaymentMethod fires last decides the text.
            valueViewModel.titleQRCode.observe(viewLifecycleOwner) { isQRCode ->
                if (isQRCode) {
                    tvFormPayment.setText(R.string.qr_code)
                    tvFormPayment.visibility = View.VISIBLE
                }
            }

            valueViewModel.observablePaymentMethod.observe(viewLifecycleOwner) { paymentMethod ->
                tvFormPayment.text = paymentMethod
                tvFormPayment.isVisible = !paymentMethod.isNullOrEmpty()
            }
            // Each stage is handled in a block posted to tvTitleDefault, so it runs on a later UI
            // pass. The changeMsgTotal check runs before the when below, so a flag set by a
            // TOTAMNT capture takes effect only on the following stage.
            navigationController().observe(viewLifecycleOwner) { currentState ->
                binding.tvTitleDefault.post {
                    if (changeMsgTotal) {
                        if (pgwebViewModel.currentOperation == PWOPER.SALEVOID.byte) {
                            tvMsgTotal.text = getText(R.string.total_cancel_title)
                            changeMsgTotal = false
                        }
                    }
                    // Every stage hides the keypad again and resets the bottom padding to
                    // default_spacing.
                    binding.teclado.keyboardLayout1.isVisible = false
                    binding.containerConstraint.setPadding(
                        0, 0, 0,
                        resources.getDimension(R.dimen.default_spacing).toInt()
                    )
                    // Example mapping: Display with PROCESSING goes to the loading display,
                    // Display with SELECTED goes to DisplayFragment2, and any unlisted display
                    // type opens the reader with true as its last argument.
                    innerController.navigate(
                        when (currentState) {
                            is PGWStage.LoadingDisplay -> {
                                InnerNavGraphDirections.actionGlobalInnerLoadingDisplay()
                            }

                            is PGWStage.Display -> {
                                when (currentState.display.type) {
                                    DisplayType.PROCESSING_HORIZONTAL,
                                    DisplayType.PROCESSING -> InnerNavGraphDirections.actionGlobalInnerLoadingDisplay()

                                    DisplayType.NONE,
                                    DisplayType.REMOVE,
                                    DisplayType.SELECTED -> InnerNavGraphDirections.actionGlobalDisplayFragment2(
                                        currentState.display,
                                        currentState.personalizacao
                                    )

                                    else -> InnerNavGraphDirections.actionGlobalInnerReaderFragment(
                                        currentState.display,
                                        currentState.amount,
                                        currentState.personalizacao,
                                        true
                                    )
                                }
                            }

                            is PGWStage.MoreDataMenu -> {
                                InnerNavGraphDirections.actionGlobalInnerFragmentMenu(
                                    currentState.menu,
                                    currentState.amount,
                                    currentState.personalizacao
                                )
                            }

                            is PGWStage.MoreDataCapture -> {
                                // Both branches open the capture fragment with the same arguments.
                                // Only the non-TRNORIGDATE branch can set changeMsgTotal, and only
                                // for a SALEVOID operation whose capture identifier is TOTAMNT.
                                if (currentState.captura.identificador.toShort() == PWINFO.TRNORIGDATE.short) {
                                    InnerNavGraphDirections.actionGlobalInnerCaptureFragment(
                                        currentState.captura,
                                        currentState.amount,
                                        currentState.personalizacao
                                    )
                                } else {
                                    if (pgwebViewModel.currentOperation == PWOPER.SALEVOID.byte
                                        && currentState.captura.identificador.toShort() == PWINFO.TOTAMNT.short
                                    ) {
                                        changeMsgTotal = true
                                    }
                                    InnerNavGraphDirections.actionGlobalInnerCaptureFragment(
                                        currentState.captura,
                                        currentState.amount,
                                        currentState.personalizacao
                                    )
                                }
                            }

                            is PGWStage.Pin -> {
                                // Unlike a capture, a Pin stage sets the total label at once based
                                // on the operation and hides the cancel button. A later cancelable
                                // emission can show the button again.
                                with(pgwebViewModel.currentOperation) {
                                    tvMsgTotal.text =
                                        if (this == PWOPER.SALEVOID.byte) getText(R.string.total_cancel_title)
                                        else getText(R.string.total_payment_title)
                                }
                                btnCancel.isVisible = false
                                InnerNavGraphDirections.actionGlobalInnerPinFragment(
                                    currentState.message,
                                    currentState.numberOfDigits,
                                    currentState.amount
                                )
                            }

                            else -> InnerNavGraphDirections.actionGlobalInnerLoadingDisplay()
                        }
                    )
                }
            }

            // Disables the button and shows blockRecyclerView before cancelOperation runs, so
            // further touches are blocked; nothing in this class restores either one.
            binding.btnCancel.setOnSingleClickListener {
                binding.btnCancel.isClickable = false
                binding.blockRecyclerView.visibility = View.VISIBLE
                cancelOperation()
                true
            }

            // Runs after every inner navigation. It re-collapses the card unless the amount is in
            // collapseArray, then caps the transition duration.
            innerController.addOnDestinationChangedListener { _, _, _ ->
                if (!collapseArray.contains(pgwebViewModel.amount)) {
                    collapse()
                }
                ensureLayoutTransitionDurationPerScreen()
            }
        }
    }

    /**
     * Sets alpha to 1 depth-first: on every descendant first, then on the view itself.
     */
    fun makeFullyOpaqueRecursive(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                makeFullyOpaqueRecursive(child)
            }
        }
        view.alpha = 1f
    }

    override fun onDestroyView() {
        // Releases what onViewCreated registered with activeFragment before the view is torn down.
        navigationController.deactivateFragment()
        super.onDestroyView()
    }

    internal fun loadPersonalization(personalizacao: Personalizacao? = null) {
        // An exception in the first call's block falls back to observing mutablePersonalizacao,
        // which includes the `!!` when no Personalizacao is available from any source. Each
        // non-null emitted value calls this again as `personalizacao`, and a call with it observes
        // nothing more. `personalizacao` is used only when both persArgs and pgwebViewModel hold none.
        runCatching {
            // Priority order: navigation args, then pgwebViewModel, then the emitted parameter.
            val pers = (
                    persArgs.personalizacao
                        ?: pgwebViewModel.personalizacao
                        ?: personalizacao
                    )!!
            with(binding) {
                //toolbar atualizado com os dados enviados pela pers
                pers.obtemCorFundoToolbar()?.also {
                    backgroundColorHelper.setBackgroundColor(it.asColor)
                }

                //linhas separadoras atualizadas com os dados enviados pela pers
                pers.obtemCorSeparadorMenu()?.also {
                    divisorLine.setBackgroundColor(it.asColor)
                }

                //plano de fundo do container atualizado com os dados enviados pela pers
                pers.obtemCorFundoTela()?.also {
                    contentCardView.setCardBackgroundColor(it.asColor)
                }

                //textos atualizados com os dados enviados pela pers. dados que afetam tv's
                pers.obtemCorTextoToolbar()?.also {
                    // The toolbar text color is applied to the amount-related views, while the
                    // title, cancel button and subtitle take obtemCorFonte.
                    listOf(
                        tvAmount,
                        tvInstallment,
                        tvMsgTotal,
                        tvAmountCurrencyLabel,
                        tvFormPayment
                    ).forEach { view ->
                        view.setTextColor(it.asColor)
                    }
                }

                pers.obtemCorFonte()?.also {
                    with(it.asColor) {
                        tvTitleDefault.setTextColor(this) // title toolbar
                        btnCancel.setTextColor(this) // btncancel
                        // 0.6 × 255 = 153 after roundToInt, so the subtitle uses alpha 153 of the
                        // font color.
                        tvSubtitleDefault.setTextColor(
                            ColorUtils.setAlphaComponent(this, (0.6 * 255).roundToInt())
                        ) // subtitle toolbar, 60% opacity
                        binding.btnInfo.imageTintList = ColorStateList.valueOf(it.asColor)
                    }
                }

                // decodeFile returns null for an unreadable path, and setImageBitmap(null) then
                // clears the logo. showIcon is set either way.
                pers.obtemIconeToolbar()?.let {
                    showIcon = true
                    ivLogo.setImageBitmap(BitmapFactory.decodeFile(it.path))
                }
            }
            // Reached only when no exception was thrown above.
            requireMenuActivity().validateToolbarState()
        }.onFailure {
            if (personalizacao == null) pgwebViewModel.mutablePersonalizacao.observe(viewLifecycleOwner) { pers ->
                if (pers != null) loadPersonalization(pers)
            }
        }
    }

    /**
     * Flattens the card to full width: zero corners and elevation, a transparent container
     * background, and a spacer shown only for admin transactions.
     */
    private fun fullscreen() {
        with(binding) {
            // On admFragment, reads InnerFragmentMenuArgs from this fragment's arguments and
            // pushes a MoreDataMenu stage. runCatching lets the layout change go ahead when those
            // args are missing or invalid.
            if (getCurrentDestinationId() == R.id.admFragment) {
                runCatching {
                    val args by navArgs<InnerFragmentMenuArgs>()
                    navigationController(
                        PGWStage.MoreDataMenu(
                            args.dataMenu,
                            args.amount,
                            args.personalizacao
                        )
                    )
                }
            }

            updateCardViewConstraints(true)
            contentCardView.shapeAppearanceModel = contentCardView.shapeAppearanceModel
                .withCornerSize(0f)
            contentCardView.cardElevation = 0f
            space.isVisible = pgwebViewModel.isAdmTransaction
            clValueContainer.setBackgroundColor(Color.TRANSPARENT)

            with(containerConstraint) {
                // Zeroes the start, top and end padding but keeps the current bottom padding.
                setPaddingRelative(0, 0, 0, paddingBottom)
            }

            // Admin transactions replace the activity title with the administrative menu label and
            // hide the logo.
            if (pgwebViewModel.isAdmTransaction) {
                requireMenuActivity().updateTitle(
                    getString(R.string.drawer_menu_administrativo)
                )
                ivLogo.isVisible = false
            }
        }
    }

    /**
     * Affects only landscape; portrait layout params are left alone. Fullscreen stretches the card
     * to the parent end with no start margin. Otherwise it ends at guidelineVerticalValue with a
     * 24 dp start margin, and reassigning layoutParams triggers a new layout.
     */
    internal fun updateCardViewConstraints(isFullscreen: Boolean) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.contentCardView.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    if (isFullscreen) {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginStart = 0
                    } else {
                        endToEnd = R.id.guidelineVerticalValue
                        marginStart = getPx(24)
                    }
                }
            }
        }
    }

    /**
     * Uses the system display density and truncates the result. Example: at density 2.0, 24 dp
     * gives 48 px; at 1.33 it gives 31.92, which becomes 31.
     */
    fun getPx(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * Undoes fullscreen. It rounds the top corners with default_spacing, restores card elevation
     * outside integration mode and reapplies the percent height.
     */
    private fun collapse() {
        with(binding) {

            ivLogo.isVisible = pgwebViewModel.isIntegration() && showIcon

            // GPOSMini sets 1500 ms on every transition type.
            // ensureLayoutTransitionDurationPerScreen runs right after this in the destination
            // listener and lowers it again whenever 1500 exceeds transition_duration.
            clValueContainer.layoutTransition?.also {
                if (pgwebViewModel.isGPOSMini) {
                    it.setDuration(1500)
                }
            }
            requireMenuActivity().validateToolbarState()

            // collapse runs only for amounts outside collapseArray, so the raw amount is copied
            // without the empty-to-placeholder substitution.
            valueViewModel.amount = pgwebViewModel.amount

            space.isVisible = false

            contentCardView.apply {
                val margin = resources.getDimension(R.dimen.default_spacing)
                shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, margin)
                    .setTopRightCorner(CornerFamily.ROUNDED, margin)
                    .build()

                if (!pgwebViewModel.isIntegration()) cardElevation = 1_111_110F
                ensuresPercentHeight(cardPercentage)
                requestLayout()
            }
            validateIntrinsicsTransitionDuration()
        }
    }

    /**
     * A non-null capture builds the tooltip on btnInfo inside containerConstraint, and null
     * destroys it.
     */
    private fun setupCurrentCaptureObserver() {
        observe(valueViewModel.currentCapture) { capture ->
            if (capture != null) {
                captureToolTipManager.build(
                    capture,
                    binding.btnInfo,
                    binding.containerConstraint
                )
            } else {
                captureToolTipManager.destroy(binding.btnInfo)
            }
        }
    }

    /**
     * Posted so it runs after pending layout. It sets transition_duration on each of the three
     * containers that has a LayoutTransition.
     */
    private fun validateIntrinsicsTransitionDuration() {
        with(binding) {
            clValueContainer.post {
                val duration = requireContext().resources.getInteger(
                    R.integer.transition_duration
                ).toLong()
                arrayOf(
                    clValueContainer,
                    containerConstraint,
                    clInfo
                ).forEach { viewGroup ->
                    viewGroup.layoutTransition?.setDuration(duration)
                }
            }
        }
    }

    /**
     * Only ever lowers the duration, judging by CHANGE_APPEARING, while setDuration applies the
     * new value to all transition types.
     */
    private fun ensureLayoutTransitionDurationPerScreen() {
        with(binding) {
            val duration = requireContext().resources.getInteger(R.integer.transition_duration).toLong()
            clValueContainer.layoutTransition.let { transition ->
                if (transition.getDuration(LayoutTransition.CHANGE_APPEARING) > duration) {
                    transition.setDuration(duration)
                }
            }
        }
    }

    /**
     * Runs the given block with this fragment's binding as its receiver, so callers can adjust the
     * layout directly.
     */
    fun externalComplexLayoutAdjustment(block: FragmentValueBinding.() -> Unit) {
        binding.block()
    }

    /**
     * Toasts the given string resource for errors, and hides the card while the tooltip is
     * expanded, showing it again once collapsed.
     */
    private inner class CaptureToolTipListenerImpl : CaptureToolTipListener {
        override fun showErrorToast(title: Int) {
            Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show()
        }

        override fun expandedStateChanged(expanded: Boolean) {
            binding.contentCardView.isVisible = !expanded
        }
    }
}
