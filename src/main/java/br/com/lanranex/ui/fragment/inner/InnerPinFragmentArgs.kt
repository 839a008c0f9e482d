/*
 * Arguments of the PIN screen, read from a Bundle.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import androidx.navigation.NavArgs

data class InnerPinFragmentArgs(
  val message: String,
  val numberOfDigits: Int,
  val amount: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerPinFragmentArgs = InnerPinFragmentArgs(
        requireNotNull(bundle.getString("message")) { "Required argument \"message\" is missing" },
        bundle.getInt("numberOfDigits"),
        requireNotNull(bundle.getString("amount")) { "Required argument \"amount\" is missing" }
    )
  }
}
