/*
 * Provides factory methods for the confirm-number screen. Each method builds a NavDirections value
 * for androidx Navigation by passing its arguments unchanged to the NavGraphDirections method of
 * the same name. The class holds no state and cannot be instantiated, so callers use only the
 * companion functions. Which destination a result points to, and how its arguments are packed, is
 * decided entirely by NavGraphDirections.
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
 * The private constructor blocks instances, so every member is reached through the companion
 * object.
 */
class ConfirmNumberFragmentDirections private constructor() {
  companion object {
    /**
     * dataDisplay is required and personalizacao may be null; both are handed over exactly as
     * given, with no check here.
     */
    fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
        NavDirections = NavGraphDirections.actionDisplay(dataDisplay, personalizacao)

    /**
     * Takes the same pair as actionDisplay but forwards to the no-animation variant.
     */
    fun actionDisplayNoAnimation(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
        NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao)

    /**
     * The three values are forwarded in the same order, and numberOfDigits is not range-checked
     * here.
     */
    fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)

    /**
     * isReport defaults to false, so a three-argument call such as actionReceipt(null, null,
     * receipts) forwards isReport = false.
     */
    fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
        isReport)

    /**
     * Has the same parameters and default as actionReceipt but forwards to actionReceiptAdm
     * instead.
     */
    fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,
        receipts, isReport)

    /**
     * Calling actionHome() with no argument forwards isStandaloneSale = false.
     */
    fun actionHome(isStandaloneSale: Boolean = false): NavDirections =
        NavGraphDirections.actionHome(isStandaloneSale)

    fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

    /**
     * iRet is passed through unmodified, and no mapping of its value happens in this class.
     */
    fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

    fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

    fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections = NavGraphDirections.actionPasswordValidation(passwordDestination)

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
     * The message string is forwarded as-is, including an empty string.
     */
    fun actionDestNotAvailable(message: String): NavDirections =
        NavGraphDirections.actionDestNotAvailable(message)

    /**
     * The remaining argument-free factories, down to actionDestIcc, each call the
     * NavGraphDirections method of the same name directly.
     */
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
