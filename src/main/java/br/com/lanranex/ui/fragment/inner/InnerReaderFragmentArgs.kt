/*
 * Arguments of the reader screen, read from a Bundle that carries a DisplayMessage and an optional
 * Personalizacao.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao

data class InnerReaderFragmentArgs(
  val dataDisplay: DisplayMessage,
  val amount: String,
  val personalizacao: Personalizacao?,
  val showIcon: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerReaderFragmentArgs {
      // Lets the Bundle resolve the app's own classes when it unpacks these values.
      bundle.classLoader = InnerReaderFragmentArgs::class.java.classLoader
      // dataDisplay and amount must be present, or IllegalArgumentException is thrown.
      // personalizacao may be absent, and a missing showIcon reads as false.
      return InnerReaderFragmentArgs(
          requireNotNull(bundle.get("dataDisplay") as DisplayMessage?) { "Required argument \"dataDisplay\" is missing" },
          requireNotNull(bundle.getString("amount")) { "Required argument \"amount\" is missing" },
          bundle.get("personalizacao") as Personalizacao?,
          bundle.getBoolean("showIcon")
      )
    }
  }
}
