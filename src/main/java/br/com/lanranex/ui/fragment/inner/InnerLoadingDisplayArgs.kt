/*
 * Navigation arguments of the loading screen, moved to and from a Bundle under the single key
 * showMessage.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * Arguments of the loading screen, the start of inner_nav_graph. A missing showMessage key reads
 * as false.
 */
data class InnerLoadingDisplayArgs(
  val showMessage: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle = bundleOf("showMessage" to showMessage)

  companion object {
    // Static for Java callers, because navArgs finds fromBundle by reflection and calls it without
    // an instance.
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerLoadingDisplayArgs =
        InnerLoadingDisplayArgs(bundle.getBoolean("showMessage", false))
  }
}
