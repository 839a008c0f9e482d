/*
 * Base for operation screens: it gives them the activity's PGWebViewModel, the nav controller and
 * cancellation of the running operation.
 */
package br.com.lanranex.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import br.com.velmeno.core.viewmodel.PGWebViewModel

/**
 * Screens of an operation: they share the activity's PGWebViewModel.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /**
     * activityViewModels returns the same instance that MainActivity creates with viewModels.
     */
    val pgwebViewModel: PGWebViewModel by activityViewModels()

    /**
     * Looked up on every access, so it works only while the fragment is attached to a nav host.
     */
    val navController: NavController get() = findNavController()

    fun cancelOperation() = pgwebViewModel.cancelOperation()
}
