/*
 * CaptureToolTipManager reports through this when the tooltip fails to open, and when it opens or
 * closes.
 */
package br.com.lanranex.ui.fragment

import androidx.annotation.StringRes

interface CaptureToolTipListener {
    fun showErrorToast(@StringRes title: Int)

    fun expandedStateChanged(expanded: Boolean)
}
