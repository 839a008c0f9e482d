/*
 * Reflection finds fromBundle on the first access of the lazy value, so T must expose it as a
 * static method.
 */
package br.com.lanranex.model.innerFragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Like navArgs, through T's static fromBundle, but a fragment without arguments reads an empty
 * Bundle instead of failing.
 */
inline fun <reified T : Any> Fragment.definedArgs(): Lazy<T> = lazy {
    T::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, arguments ?: Bundle()) as T
}
