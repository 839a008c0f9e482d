/*
 * Fragment extensions for navigation lookups, for passing results between back-stack entries, and
 * for reaching the host activity's window, action bar and menu drawer. The require-style helpers
 * throw IllegalStateException when the host activity lacks the expected type, while the navigation
 * getters swallow errors and return null.
 */
package br.com.lanranex.extensions

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import br.com.lanranex.interfaces.MenuDrawer

/**
 * findNavController throws when the fragment is not inside a NavHost; any Throwable becomes null,
 * as does having no current destination.
 */
val Fragment.currentDestinationId: Int?
    get() = try {
        findNavController().currentDestination?.id
    } catch (ex: Throwable) {
        null
    }

/**
 * Id of the graph that directly contains the current destination, or null.
 */
val Fragment.currentNavGraphId: Int?
    get() = try {
        findNavController().currentDestination?.parent?.id
    } catch (ex: Throwable) {
        null
    }

fun Fragment.requireMenuActivity(): MenuDrawer {
    val activity = requireActivity()
    if (activity !is MenuDrawer) {
        throw IllegalStateException("Activity isn't implementing MenuDrawer interface!")
    }
    return activity
}

fun Fragment.color(@ColorRes color: Int) = requireContext().color(color)

fun Fragment.drawable(@DrawableRes drawable: Int) = requireContext().drawable(drawable)

fun Fragment.toast(msg: String) {
    DebounceToast.attempt(requireContext(), msg)
}

fun Fragment.setStatusBarColor(@ColorInt statusBarColor: Int, duration: Long = 0) {
    requireActivity().window.setStatusBarColor(statusBarColor, duration)
}

fun Fragment.requestDisallowTouchEvent(disallow: Boolean) {
    requireActivity().window.requestDisallowTouchEvent(disallow)
}

fun Fragment.requireSupportActionBar(): ActionBar {
    return (requireActivity() as? AppCompatActivity)?.supportActionBar
        ?: throw IllegalStateException("Fragment $this not contains an actionBar.")
}

/**
 * Writes into the previous entry's SavedStateHandle so the fragment that navigated here can read
 * the value when it returns; with no previous entry, nothing happens.
 */
fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, value)
}

fun <T> Fragment.setNavigationResultObserver(key: String, observer: Observer<T>) {
    findNavController().currentBackStackEntry
        ?.savedStateHandle
        ?.let { handle ->
            // Result is consumed once: removed from the handle after delivery
            handle.getLiveData<T>(key).observe(viewLifecycleOwner, Observer {
                observer.onChanged(it)
                handle.remove<T>(key)
            })
        }
}
