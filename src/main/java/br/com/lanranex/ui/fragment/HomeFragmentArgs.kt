/*
 * Carries the single isStandaloneSale flag for the home screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "isStandaloneSale". Reading from either source falls
 * back to false when the key is absent, which matches the constructor default.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HomeFragmentArgs(
  val isStandaloneSale: Boolean = false
) : NavArgs {
  /**
   * Always writes the key, so fromBundle on the result reads the stored value rather than the
   * default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isStandaloneSale", this.isStandaloneSale)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isStandaloneSale", this.isStandaloneSale)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __isStandaloneSale : Boolean
      // With the key missing, fromBundle(Bundle()) gives HomeFragmentArgs(false).
      if (bundle.containsKey("isStandaloneSale")) {
        __isStandaloneSale = bundle.getBoolean("isStandaloneSale")
      } else {
        __isStandaloneSale = false
      }
      return HomeFragmentArgs(__isStandaloneSale)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
      val __isStandaloneSale : Boolean?
      if (savedStateHandle.contains("isStandaloneSale")) {
        __isStandaloneSale = savedStateHandle["isStandaloneSale"]
        // A key that is present but holds null is rejected with an exception instead of defaulted,
        // because the field is a non-null Boolean.
        if (__isStandaloneSale == null) {
          throw IllegalArgumentException("Argument \"isStandaloneSale\" of type boolean does not support null values")
        }
      } else {
        __isStandaloneSale = false
      }
      return HomeFragmentArgs(__isStandaloneSale)
    }
  }
}
