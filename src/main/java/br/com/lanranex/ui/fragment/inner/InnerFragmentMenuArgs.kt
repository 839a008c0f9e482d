/*
 * Converts the menu screen's arguments to and from a Bundle under the same three keys.
 * MainActivity builds them with toBundle for the administrative screen.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * Arguments of the menu screen; also the arguments of the administrative value screen, which
 * re-sends them as a menu stage. A bundle without dataMenu throws.
 */
data class InnerFragmentMenuArgs(
  val dataMenu: Menu,
  val amount: String,
  val personalizacao: Personalizacao?
) : NavArgs {
  /**
   * bundleOf throws IllegalArgumentException if Menu or Personalizacao is a type that a Bundle
   * cannot hold.
   */
  fun toBundle(): Bundle = bundleOf("dataMenu" to dataMenu, "amount" to amount,
      "personalizacao" to personalizacao)

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerFragmentMenuArgs {
      bundle.classLoader = InnerFragmentMenuArgs::class.java.classLoader
      // The amount has no default here; a missing one throws, as a missing dataMenu does.
      return InnerFragmentMenuArgs(
          requireNotNull(bundle.get("dataMenu") as Menu?) { "Required argument \"dataMenu\" is missing" },
          requireNotNull(bundle.getString("amount")) { "Required argument \"amount\" is missing" },
          bundle.get("personalizacao") as Personalizacao?
      )
    }
  }
}
