/*
 * Gives splash-screen code a set of NavDirections factories, each of which passes its arguments
 * unchanged and in the same order to the NavGraphDirections function of the same name and returns
 * that result. The private constructor means the class is never instantiated, so callers use the
 * companion functions directly. No state is kept, so the calls can be made in any order. None of
 * the arguments is checked here, so nulls and any numeric values go straight on to
 * NavGraphDirections.
 */
package br.com.lanranex.ui.activity

import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao

class SplashActivityDirections private constructor() {
    companion object {
        /**
         * The nullable personalizacao is forwarded as given, including null. This function and the
         * no-animation variant below take identical arguments and differ only in which graph
         * action they call.
         */
        fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections =
            NavGraphDirections.actionDisplay(dataDisplay, personalizacao)

        fun actionDisplayNoAnimation(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections =
            NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao)

        /**
         * numberOfDigits and amount are not checked here. Zero, a negative count or an unformatted
         * amount string goes on unchanged.
         */
        fun actionPin(message: String, numberOfDigits: Int, amount: String): NavDirections =
            NavGraphDirections.actionPin(message, numberOfDigits, amount)

        /**
         * messageResult and cardholderReceipt may be null, but receipts is required. isReport
         * defaults to false, so callers who leave it out get the non-report form of this action.
         */
        fun actionReceipt(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false,
        ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt,  receipts, isReport)

        /**
         * Has the same parameters and defaults as actionReceipt but calls the graph's Adm receipt
         * action. Callers choose between the two only by which function they call.
         */
        fun actionReceiptAdm(
            messageResult: String?,
            cardholderReceipt: CardholderReceipt?,
            receipts: Receipt,
            isReport: Boolean = false,
        ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,  receipts, isReport)

        /**
         * isStandaloneSale defaults to false, so a bare actionHome() call forwards false.
         */
        fun actionHome(isStandaloneSale: Boolean = false): NavDirections = NavGraphDirections.actionHome(isStandaloneSale)

        fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()

        /**
         * iRet is forwarded as an integer with no mapping or range check.
         */
        fun actionBottomSheet(iRet: Int): NavDirections = NavGraphDirections.actionBottomSheet(iRet)

        fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
            NavGraphDirections.actionSelfTestBottomSheet(iRet, message)

        fun actionPasswordValidation(passwordDestination: PasswordValidationDestination): NavDirections =
            NavGraphDirections.actionPasswordValidation(passwordDestination)

        /**
         * This and the other parameterless functions below each return one graph action. Because
         * every body only forwards, a new destination needs its function added to
         * NavGraphDirections before it can be added here.
         */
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
         * The message string is forwarded as given, and an empty string is passed through
         * unchanged.
         */
        fun actionDestNotAvailable(message: String): NavDirections = NavGraphDirections.actionDestNotAvailable(message)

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
