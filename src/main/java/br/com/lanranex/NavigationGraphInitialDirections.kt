/*
 * Builds the NavDirections for the home action, packing its two boolean flags into the Bundle that
 * the destination reads.
 */
package br.com.lanranex

import android.os.Bundle

import androidx.navigation.NavDirections

class NavigationGraphInitialDirections private constructor() {
    /**
     * The Bundle keys must match the argument names declared for the destination; both flags
     * default to false.
     */
    private data class ActionToHome(
        val isExpiredSession: Boolean = false,
        val isLogoff: Boolean = false,
    ) : NavDirections {
        override fun getActionId() = R.id.action_to_home
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putBoolean("isExpiredSession", this.isExpiredSession)
                result.putBoolean("isLogoff", this.isLogoff)
                return result
            }
    }



    companion object {
        /**
         * The only way to obtain these directions; it returns the private implementation typed as
         * NavDirections.
         */
        fun actionToHome(
            isExpiredSession: Boolean = false,
            isLogoff: Boolean = false
        ): NavDirections = ActionToHome(isExpiredSession, isLogoff)


    }
}
