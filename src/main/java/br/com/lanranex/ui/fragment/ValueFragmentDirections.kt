/*
 * Supplies the NavDirections factories for moves that start at the value screen. None is defined
 * locally: each one passes its arguments unchanged to NavGraphDirections and returns what that
 * builds. The list matches the shared part of ReceiptFragmentDirections name for name, including
 * the defaults on isReport and isStandaloneSale.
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
 * The private constructor means only the companion's functions are used.
 */
class ValueFragmentDirections private constructor() {
	companion object {
    /**
     * personalizacao may be null and is passed on as is, while dataDisplay may not be null.
     */
    fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?): NavDirections =
			NavGraphDirections.actionDisplay(dataDisplay, personalizacao)
    
    fun actionDisplayNoAnimation(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
			NavDirections = NavGraphDirections.actionDisplayNoAnimation(dataDisplay, personalizacao)
    
    /**
     * The three values reach the graph action as given, and nothing here checks that
     * numberOfDigits is positive or that amount parses as a number.
     */
    fun actionPin(
			message: String,
			numberOfDigits: Int,
			amount: String
    ): NavDirections = NavGraphDirections.actionPin(message, numberOfDigits, amount)
    
    /**
     * Leaving out isReport sends false: for example, actionReceipt(null, null, receipts) reaches
     * the graph action as (null, null, receipts, false).
     */
    fun actionReceipt(
    	messageResult: String?,
    	cardholderReceipt: CardholderReceipt?,
    	receipts: Receipt,
    	isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceipt(messageResult, cardholderReceipt, receipts,
			isReport)
    
    /**
     * It takes the same arguments and default as actionReceipt, but passes them to the separate
     * actionReceiptAdm graph action.
     */
    fun actionReceiptAdm(
    	messageResult: String?,
    	cardholderReceipt: CardholderReceipt?,
    	receipts: Receipt,
    	isReport: Boolean = false
    ): NavDirections = NavGraphDirections.actionReceiptAdm(messageResult, cardholderReceipt,
			receipts, isReport)
    
    /**
     * isStandaloneSale defaults to false and is always passed on.
     */
    fun actionHome(isStandaloneSale: Boolean = false): NavDirections =
			NavGraphDirections.actionHome(isStandaloneSale)
    
    fun actionPinpad(): NavDirections = NavGraphDirections.actionPinpad()
    
    /**
     * iRet here, and iRet and message below, are passed on without any check or mapping.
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
    
    /**
     * amount travels as a String, so any formatting has to be done by the caller.
     */
    fun actionGlobalValueFragment(amount: String): NavDirections =
			NavGraphDirections.actionGlobalValueFragment(amount)
    
    fun actionGlobalAdmFragment(): NavDirections = NavGraphDirections.actionGlobalAdmFragment()
    
    fun actionGlobalPpsimulator(): NavDirections = NavGraphDirections.actionGlobalPpsimulator()
		
    /**
     * message is the only data the not-available destination receives from this factory.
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
