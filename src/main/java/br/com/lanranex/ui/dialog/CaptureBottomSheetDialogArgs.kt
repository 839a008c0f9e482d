/*
 * Parses the capture sheet's arguments from a Bundle. The capture is required, the amount falls
 * back to "0" and the personalisation may be absent.
 */
package br.com.lanranex.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.Capture
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * Arguments of the capture sheet, with the keys CaptureBottomSheetDialog.show writes.
 */
data class CaptureBottomSheetDialogArgs(
  val dataCaptura: Capture,
  val amount: String = "0",
  val personalizacao: Personalizacao? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CaptureBottomSheetDialogArgs {
      // Set so that the bundle can unmarshal the Capture and Personalizacao classes.
      bundle.classLoader = CaptureBottomSheetDialogArgs::class.java.classLoader
      // A value of the wrong type under dataCaptura throws ClassCastException rather than the
      // missing-argument message.
      return CaptureBottomSheetDialogArgs(
          requireNotNull(bundle.get("dataCaptura") as Capture?) { "Required argument \"dataCaptura\" is missing" },
          bundle.getString("amount") ?: "0",
          bundle.get("personalizacao") as Personalizacao?
      )
    }
  }
}
