/*
 * Lets the home screen build navigation actions without knowing the graph's action IDs. Each
 * companion function hands its parameters, in order, to the function of the same name on
 * NavGraphDirections and returns that NavDirections result as it is. No argument is checked or
 * changed and no state is shared, so the calls can be made in any order. The list of actions
 * matches HelpFragmentDirections and PairingFragmentDirections one for one.
 */
package br.com.lanranex.ui.fragment

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

/**
 * Only the companion members can be used, because the constructor is private.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionDisplay(dataDisplay: DisplayMessage,
        personalizacao: Personalizacao?): NavDirections =
        NavGraphDirections.actionDisplay(dataDisplay, personalizacao)

    fun actionDisplayNoAnimation(dataDisplay: DisplayMessage,
        personalizacao: Personalizacao?): NavDirections =
        NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao)

    /**
     * numberOfDigits and amount reach actionPin untouched, and amount stays a String, so its text
     * is exactly what the caller supplies.
     */
    fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * Leaving out isReport sends false, so true must be passed explicitly to mark the receipt as a
     * report.
     */
    fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts, isReport)

    fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)

    /**
     * actionHome(true) forwards true; HomeFragmentArgs reads a Boolean under the same name,
     * isStandaloneSale, and also defaults it to false.
     */
    fun actionHome(isStandaloneSale: Boolean = false): NavDirections =
        NavGraphDirections.actionHome(isStandaloneSale)

    fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    /**
     * passwordDestination must be non-null and is forwarded as it is.
     */
    fun actionPasswordValidation(passwordDestination: PasswordValidationDestination): NavDirections
        = NavGraphDirections.actionPasswordValidation(passwordDestination)

    fun actionPairing(): NavDirections = NavGraphDirections.actionPairing()

    fun actionAbout(): NavDirections = NavGraphDirections.actionAbout()

    fun actionHelp(): NavDirections = NavGraphDirections.actionHelp()

    fun actionApp(): NavDirections = NavGraphDirections.actionApp()

    fun actionReports(): NavDirections = NavGraphDirections.actionReports()

    fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        NavGraphDirections.actionGlobalFragmentMeetC6Portal()

    fun actionGlobalValueFragment(amount: String): NavDirections =
        NavGraphDirections.actionGlobalValueFragment(amount)

    fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()

    fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()

    /**
     * message is the only value passed for the not-available action.
     */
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
