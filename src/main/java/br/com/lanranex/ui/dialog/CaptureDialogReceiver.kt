/*
 * InnerCaptureFragment implements this and sends the value it receives to the library as its
 * answer.
 */
package br.com.lanranex.ui.dialog

/**
 * Implemented by the fragment that opens the capture sheet; gets the confirmed value.
 */
interface CaptureDialogReceiver {
    fun receive(parameter: String)
}
