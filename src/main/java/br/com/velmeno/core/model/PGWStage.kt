/*
 * Closed set of screen states that PGWebViewModel posts to pgwStage, and the screens choose what
 * to show by subclass. Stages that carry data copy the amount and personalization current when
 * they are posted. A later change to either appears only in the next stage posted.
 */
package br.com.velmeno.core.model

import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * What the screens show at each step of an operation.
 */
sealed class PGWStage {
    /**
     * answer posts this while the library works on the value just given.
     */
    object LoadingDisplay : PGWStage()

    data class Display(
        val display: DisplayMessage,
        val amount: String,
        val personalizacao: Personalizacao?
    ) : PGWStage()

    data class MoreDataMenu(
        val menu: Menu,
        val amount: String,
        val personalizacao: Personalizacao?
    ) : PGWStage()

    data class MoreDataCapture(
        val captura: Capture,
        val amount: String,
        val personalizacao: Personalizacao?
    ) : PGWStage()

    data class Pin(val message: String, val numberOfDigits: Int, val amount: String) : PGWStage()

    /**
     * info may be null.
     */
    data class HardwareTest(val index: Int, val info: String?) : PGWStage()

    // Back to the home screen
    object Home : PGWStage()

    // The activity ends (integration done)
    object Leave : PGWStage()
}
