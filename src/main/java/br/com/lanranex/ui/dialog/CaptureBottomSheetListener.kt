/*
 * Callback for the capture sheet closing; InnerCaptureFragment implements it.
 */
package br.com.lanranex.ui.dialog

interface CaptureBottomSheetListener {
    // Called on every dismissal of the capture sheet, after a confirm too.
    fun onDismiss()
}
