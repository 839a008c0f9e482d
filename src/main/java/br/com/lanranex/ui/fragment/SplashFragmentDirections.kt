/*
 * Gives the splash screen its one outgoing action, home, passing both flags (false by default) to
 * NavigationGraphInitialDirections.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavigationGraphInitialDirections

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionToHome(isExpiredSession: Boolean = false, isLogoff: Boolean = false): NavDirections =
        NavigationGraphInitialDirections.actionToHome(isExpiredSession, isLogoff)
  }
}
