/*
 * The subclass supplies a binding factory; this base inflates it as the content view and sets up
 * the sheet's behaviour when the dialog is built.
 */
package br.com.lanranex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that opens half expanded and whose content comes from the binding factory the
 * subclass returns.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Fraction of the parent's height for the half-expanded state; 0.5 is half.
     * BottomSheetBehavior rejects values that are not strictly between 0 and 1.
     */
    private var ratio = 0.5f

    // Must be called before the dialog is created (onCreate at the latest).
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    /**
     * The subclass returns a factory such as a binding's inflate reference. The overload below
     * calls it without a container and returns the root.
     */
    abstract fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateView(savedInstanceState)(inflater).root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The half-expanded ratio only applies when the sheet does not fit its contents.
            behavior.isFitToContents = false
            behavior.halfExpandedRatio = ratio
            // The state is set last, so the sheet opens at the ratio set just before.
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
}
