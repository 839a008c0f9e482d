/*
 * Fragment helpers: a function form of the current destination id, and LiveData observation tied
 * to the view's lifecycle.
 */
package br.com.lanranex.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Function twin of FragmentEXT's currentDestinationId, in its own file so the JVM names differ.
fun Fragment.getCurrentDestinationId(): Int? = currentDestinationId

/**
 * Observing with viewLifecycleOwner stops delivery at onDestroyView. Call it only while the
 * fragment has a view, since viewLifecycleOwner throws otherwise.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, observer: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner, Observer { observer(it) })
