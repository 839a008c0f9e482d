/*
 * Provides one navigation shortcut that passes both session flags, each defaulting to false,
 * straight to the graph's initial directions and returns the resulting NavDirections.
 */
package br.com.lanranex.ui.activity

import androidx.navigation.NavDirections
import br.com.lanranex.NavigationGraphInitialDirections

class MainActivityDirections private constructor() {
    companion object {
        fun actionToHome(
            isExpiredSession: Boolean = false,
            isLogoff: Boolean = false,
        ): NavDirections = NavigationGraphInitialDirections.actionToHome(isExpiredSession, isLogoff)
    }
}
