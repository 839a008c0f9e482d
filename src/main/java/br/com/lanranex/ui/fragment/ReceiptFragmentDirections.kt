/*
 * Builds the NavDirections objects for moves that start at the receipt screen. Only the move to
 * the confirm-number screen is defined here, as a private data class that pairs a fixed action id
 * with a one-entry Bundle. Every other factory in the companion passes its arguments unchanged to
 * NavGraphDirections, which holds the actions shared across the graph. A caller hands the returned
 * object to a NavController, which reads the action id and then the Bundle.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * The private constructor leaves the companion as the only way in, so the class itself is never
 * instantiated.
 */
class ReceiptFragmentDirections private constructor() {
  /**
   * As a data class it compares by number, so two directions built from the same string are equal.
   */
  private data class ActionReceiptFragmentToConfirmNumberFragment(
    val number: String
  ) : NavDirections {
    /**
     * The NavController looks this id up from the current destination, so it has to name an action
     * declared on the receipt screen in the navigation graph.
     */
    override fun getActionId(): Int = R.id.action_receiptFragment_to_confirmNumberFragment

    /**
     * A fresh Bundle is built on each call. The target reads the value back under the key
     * "number", so that key and the argument name in the graph must stay the same.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("number", this@ActionReceiptFragmentToConfirmNumberFragment.number)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, which keeps the private class out of
   * callers' hands.
   */
  companion object {
    fun actionReceiptFragmentToConfirmNumberFragment(number: String): NavDirections =
        ActionReceiptFragmentToConfirmNumberFragment(number)

    fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
        NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao)

    fun actionDisplayNoAnimation(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
        NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao)

    fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * isReport defaults to false, and the resolved value is always passed on, so the graph action
     * never receives a missing flag.
     */
    fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
        isReport)

    fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,
        receipts, isReport)

    fun actionHome(isStandaloneSale: Boolean = false): NavDirections =
        NavGraphDirections.actionHome(isStandaloneSale)

    fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections =
        NavGraphDirections.actionPasswordValidation(passwordDestination)

    fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    /**
     * This factory and the ones below take no argument or a single one, and only pass it on to the
     * graph action of the same name.
     */
    fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

    fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    fun actionDestNotAvailable(message: String): NavDirections =
        NavGraphDirections.actionDestNotAvailable(message)

    fun actionDestInfo(): NavDirections = NavGraphDirections.actionDestInfo()

    fun actionDestNetwork(): NavDirections = NavGraphDirections.actionDestNetwork()

    fun actionDestScreen(): NavDirections = NavGraphDirections.actionDestScreen()

    fun actionDestTouch(): NavDirections = NavGraphDirections.actionDestTouch()

    fun actionDestKeybuttons(): NavDirections = NavGraphDirections.actionDestKeybuttons()

    fun actionDestPrinter(): NavDirections = NavGraphDirections.actionDestPrinter()

    fun actionDestMagstripe(): NavDirections = NavGraphDirections.actionDestMagstripe()

    fun actionDestCtls(): NavDirections = NavGraphDirections.actionDestCtls()

    fun actionDestIcc(): NavDirections = NavGraphDirections.actionDestIcc()
  }
}
