/*
 * Builds the NavDirections for the global actions of one navigation graph. Each companion factory
 * wraps its arguments in a private data class. That class's getActionId gives the action's
 * resource id. Its getArguments packs the values into a Bundle with bundleOf, which picks the
 * Bundle setter from each value's runtime type. The concrete classes are private, so callers only
 * ever see the NavDirections interface.
 */
package br.com.lanranex

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * Global actions of inner_nav_graph, the graph shown inside the value screen. The Bundle keys are
 * the argument names each destination's Args class reads.
 */
class InnerNavGraphDirections private constructor() {
  /**
   * The outer constructor is private, so these factories are the only way to get these directions.
   */
  public companion object {
    /**
     * showMessage defaults to false both here and in the class, so leaving it out gives the same
     * directions.
     */
    public fun actionGlobalInnerLoadingDisplay(showMessage: Boolean = false): NavDirections =
        ActionGlobalInnerLoadingDisplay(showMessage)

    public fun actionGlobalDisplayFragment2(dataDisplay: DisplayMessage,
        personalizacao: Personalizacao?): NavDirections = ActionGlobalDisplayFragment2(dataDisplay,
        personalizacao)

    public fun actionGlobalInnerReaderFragment(
      dataDisplay: DisplayMessage,
      amount: String,
      personalizacao: Personalizacao?,
      showIcon: Boolean,
    ): NavDirections = ActionGlobalInnerReaderFragment(dataDisplay, amount, personalizacao, showIcon)

    public fun actionGlobalInnerFragmentMenu(
      dataMenu: Menu,
      amount: String,
      personalizacao: Personalizacao?,
    ): NavDirections = ActionGlobalInnerFragmentMenu(dataMenu, amount, personalizacao)

    public fun actionGlobalInnerCaptureFragment(
      captura: Capture,
      amount: String,
      personalizacao: Personalizacao?,
    ): NavDirections = ActionGlobalInnerCaptureFragment(captura, amount, personalizacao)

    public fun actionGlobalInnerPinFragment(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = ActionGlobalInnerPinFragment(message, numberOfDigits, amount)
  }

  /**
   * As a data class it compares by value: two calls with equal arguments give equal directions.
   */
  private data class ActionGlobalInnerLoadingDisplay(
    public val showMessage: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_innerLoadingDisplay

    /**
     * Each call builds a new Bundle from the stored values, so callers may change the one they
     * get.
     */
    override fun getArguments(): Bundle =
      bundleOf("showMessage" to showMessage)
  }

  private data class ActionGlobalDisplayFragment2(
    public val dataDisplay: DisplayMessage,
    public val personalizacao: Personalizacao?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_displayFragment2

    // DisplayFragmentArgs needs both keys, personalizacao even when null.
    override fun getArguments(): Bundle =
      bundleOf("dataDisplay" to dataDisplay, "personalizacao" to personalizacao)
  }

  private data class ActionGlobalInnerReaderFragment(
    public val dataDisplay: DisplayMessage,
    public val amount: String,
    public val personalizacao: Personalizacao?,
    public val showIcon: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_innerReaderFragment

    /**
     * bundleOf stores a null personalizacao as a null entry, so the key is present either way.
     */
    override fun getArguments(): Bundle =
      bundleOf("dataDisplay" to dataDisplay, "amount" to amount,
          "personalizacao" to personalizacao, "showIcon" to showIcon)
  }

  private data class ActionGlobalInnerFragmentMenu(
    public val dataMenu: Menu,
    public val amount: String,
    public val personalizacao: Personalizacao?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_innerFragmentMenu

    override fun getArguments(): Bundle =
      bundleOf("dataMenu" to dataMenu, "amount" to amount,
          "personalizacao" to personalizacao)
  }

  private data class ActionGlobalInnerCaptureFragment(
    public val captura: Capture,
    public val amount: String,
    public val personalizacao: Personalizacao?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_innerCaptureFragment

    override fun getArguments(): Bundle =
      bundleOf("captura" to captura, "amount" to amount,
          "personalizacao" to personalizacao)
  }

  private data class ActionGlobalInnerPinFragment(
    public val message: String,
    public val numberOfDigits: Int,
    public val amount: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_innerPinFragment

    /**
     * numberOfDigits is stored as an Int, so the reading side must fetch it as an Int.
     */
    override fun getArguments(): Bundle =
      bundleOf("message" to message, "numberOfDigits" to numberOfDigits,
          "amount" to amount)
  }
}
