/*
 * Property delegate that caches one ViewBinding and builds a new one whenever the fragment's view
 * object changes.
 */
package br.com.lanranex.extensions.binding

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once, and again when the fragment gets a new view (back from the back
 * stack). A dialog without a fragment view is bound through its content.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        // Held by the delegate, so each delegated property keeps one cached binding.
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // A DialogFragment whose view is null falls back to the first child of its dialog's
            // content frame. With no view and no cached binding, requireNotNull throws
            // IllegalArgumentException.
            val view = thisRef.view ?: (thisRef as? DialogFragment)?.dialog
                ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            // With no view any more (destroyed), the last binding is returned.
            return binding?.takeIf { view == null || it.root === view }
                ?: bind(requireNotNull(view) { "$thisRef has no view to bind" }).also { binding = it }
        }
    }
