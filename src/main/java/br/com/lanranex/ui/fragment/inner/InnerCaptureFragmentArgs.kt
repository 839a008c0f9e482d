/*
 * Arguments of the inner capture screen, read from a Bundle. The capture and the amount are
 * required; the personalisation may be absent.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao

data class InnerCaptureFragmentArgs(
  val captura: Capture,
  val amount: String,
  val personalizacao: Personalizacao?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerCaptureFragmentArgs {
      // Set so that the bundle can unmarshal the Capture and Personalizacao classes.
      bundle.classLoader = InnerCaptureFragmentArgs::class.java.classLoader
      // Unlike the capture sheet's arguments, a missing amount throws here instead of falling back
      // to "0".
      return InnerCaptureFragmentArgs(
          requireNotNull(bundle.get("captura") as Capture?) { "Required argument \"captura\" is missing" },
          requireNotNull(bundle.getString("amount")) { "Required argument \"amount\" is missing" },
          bundle.get("personalizacao") as Personalizacao?
      )
    }
  }
}
