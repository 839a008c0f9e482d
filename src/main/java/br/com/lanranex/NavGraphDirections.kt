/*
 * Builds the navigation requests this app hands to the AndroidX navigation controller, one factory
 * method per action in the graph. Actions with no arguments return an ActionOnlyNavDirections that
 * holds only the action id. Actions with arguments return one of the private data classes below.
 * When the controller navigates, it calls getActionId to pick the action and getArguments to get
 * the Bundle the destination reads. The argument values are only written into a Bundle at that
 * point, so any failure to store an argument is raised there and not when the factory is called.
 */
package br.com.lanranex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.payment.model.CardholderReceipt
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Receipt
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * methods.
 */
class NavGraphDirections private constructor() {
  public companion object {
    /**
     * personalizacao may be null; it is passed through unchanged and stored under its key as null.
     */
    public fun actionDisplay(dataDisplay: DisplayMessage, personalizacao: Personalizacao?):
        NavDirections = ActionDisplay(dataDisplay, personalizacao)

    /**
     * Takes the same arguments as actionDisplay but is bound to a different action id, so the two
     * can use different transitions in the graph.
     */
    public fun actionDisplayNoAnimation(dataDisplay: DisplayMessage,
        personalizacao: Personalizacao?): NavDirections = ActionDisplayNoAnimation(dataDisplay,
        personalizacao)

    /**
     * The values are stored as given; nothing here checks numberOfDigits or the format of amount.
     */
    public fun actionPin(
      message: String,
      numberOfDigits: Int,
      amount: String,
    ): NavDirections = ActionPin(message,
        numberOfDigits, amount)

    /**
     * isReport defaults to false, so actionReceipt(msg, null, r) puts isReport=false into the
     * Bundle.
     */
    public fun actionReceipt(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = ActionReceipt(messageResult, cardholderReceipt, receipts, isReport)

    /**
     * Same fields and defaults as actionReceipt, but it resolves to R.id.action_receipt_adm.
     */
    public fun actionReceiptAdm(
      messageResult: String?,
      cardholderReceipt: CardholderReceipt?,
      receipts: Receipt,
      isReport: Boolean = false,
    ): NavDirections = ActionReceiptAdm(messageResult, cardholderReceipt, receipts, isReport)

    /**
     * With no argument, the destination receives isStandaloneSale=false.
     */
    public fun actionHome(isStandaloneSale: Boolean = false): NavDirections = ActionHome(isStandaloneSale)

    /**
     * ActionOnlyNavDirections carries no arguments, so the destination gets an empty Bundle.
     */
    public fun actionPinpad(): NavDirections = ActionOnlyNavDirections(R.id.action_pinpad)

    /**
     * iRet is stored unchanged as an Int under the key "iRet".
     */
    public fun actionBottomSheet(iRet: Int): NavDirections = ActionBottomSheet(iRet)

    public fun actionSelfTestBottomSheet(iRet: Int, message: String): NavDirections =
        ActionSelfTestBottomSheet(iRet, message)

    public fun actionPasswordValidation(passwordDestination: PasswordValidationDestination):
        NavDirections = ActionPasswordValidation(passwordDestination)

    /**
     * The argument-less actions from here to the end of the companion follow the same pattern as
     * actionPinpad.
     */
    public fun actionPairing(): NavDirections = ActionOnlyNavDirections(R.id.action_pairing)

    public fun actionAbout(): NavDirections = ActionOnlyNavDirections(R.id.action_about)

    public fun actionHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_help)

    public fun actionApp(): NavDirections = ActionOnlyNavDirections(R.id.action_app)

    public fun actionReports(): NavDirections = ActionOnlyNavDirections(R.id.action_reports)

    public fun actionGlobalFragmentMeetC6Portal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragmentMeetC6Portal)

    /**
     * amount is passed as a String, so no numeric parsing or formatting happens here.
     */
    public fun actionGlobalValueFragment(amount: String): NavDirections =
        ActionGlobalValueFragment(amount)

    public fun actionGlobalAdmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_admFragment)

    public fun actionGlobalPpsimulator(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_ppsimulator)

    public fun actionDestNotAvailable(message: String): NavDirections =
        ActionDestNotAvailable(message)

    public fun actionDestInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_dest_info)

    public fun actionDestNetwork(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dest_network)

    public fun actionDestScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_dest_screen)

    public fun actionDestTouch(): NavDirections = ActionOnlyNavDirections(R.id.action_dest_touch)

    public fun actionDestKeybuttons(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dest_keybuttons)

    public fun actionDestPrinter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dest_printer)

    public fun actionDestMagstripe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dest_magstripe)

    public fun actionDestCtls(): NavDirections = ActionOnlyNavDirections(R.id.action_dest_ctls)

    public fun actionDestIcc(): NavDirections = ActionOnlyNavDirections(R.id.action_dest_icc)
  }

  /**
   * Because this is a data class, two requests with equal fields compare as equal.
   */
  private data class ActionDisplay(
    public val dataDisplay: DisplayMessage,
    public val personalizacao: Personalizacao?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_display

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check is made against the declared class and not the runtime instance. For a given
        // DisplayMessage type, the same branch is therefore taken on every call. Parcelable is
        // tried before Serializable, so a type that implements both is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          // The cast is to a non-null type because dataDisplay is declared non-null.
          result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
        } else {
          // This is only reached if DisplayMessage implements neither interface. It fails when the
          // Bundle is built, during navigation, and not when the request is created.
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          // The nullable cast lets a null personalizacao be stored under the key instead of
          // throwing.
          result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putSerializable("personalizacao", this.personalizacao as Serializable?)
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Its argument logic matches ActionDisplay exactly; only the action id returned differs.
   */
  private data class ActionDisplayNoAnimation(
    public val dataDisplay: DisplayMessage,
    public val personalizacao: Personalizacao?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_displayNoAnimation

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
        } else {
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          result.putSerializable("personalizacao", this.personalizacao as Serializable?)
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPin(
    public val message: String,
    public val numberOfDigits: Int,
    public val amount: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pin

    override fun getArguments(): Bundle
      {
        // The Bundle keys must match the argument names the destination reads; renaming one side
        // alone means the value is not found there.
        val result = Bundle()
        result.putString("message", this.message)
        result.putInt("numberOfDigits", this.numberOfDigits)
        result.putString("amount", this.amount)
        return result
      }
  }

  /**
   * Holds the optional result message, the optional cardholder receipt, the required receipts and
   * the report flag.
   */
  private data class ActionReceipt(
    public val messageResult: String?,
    public val cardholderReceipt: CardholderReceipt?,
    public val receipts: Receipt,
    public val isReport: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_receipt

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // putString accepts null, so a missing messageResult is stored under its key as null.
        result.putString("messageResult", this.messageResult)
        // cardholderReceipt is nullable, so both branches use nullable casts and a null value is
        // stored without error.
        if (Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putParcelable("cardholderReceipt", this.cardholderReceipt as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putSerializable("cardholderReceipt", this.cardholderReceipt as Serializable?)
        } else {
          throw UnsupportedOperationException(CardholderReceipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
          // receipts is non-null, so the non-null cast cannot meet a null here.
          result.putParcelable("receipts", this.receipts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
          result.putSerializable("receipts", this.receipts as Serializable)
        } else {
          throw UnsupportedOperationException(Receipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isReport is always written, even when it holds the default false.
        result.putBoolean("isReport", this.isReport)
        return result
      }
  }

  /**
   * Builds the same Bundle as ActionReceipt, key for key, but is bound to R.id.action_receipt_adm.
   */
  private data class ActionReceiptAdm(
    public val messageResult: String?,
    public val cardholderReceipt: CardholderReceipt?,
    public val receipts: Receipt,
    public val isReport: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_receipt_adm

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("messageResult", this.messageResult)
        if (Parcelable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putParcelable("cardholderReceipt", this.cardholderReceipt as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardholderReceipt::class.java)) {
          result.putSerializable("cardholderReceipt", this.cardholderReceipt as Serializable?)
        } else {
          throw UnsupportedOperationException(CardholderReceipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Receipt::class.java)) {
          result.putParcelable("receipts", this.receipts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Receipt::class.java)) {
          result.putSerializable("receipts", this.receipts as Serializable)
        } else {
          throw UnsupportedOperationException(Receipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isReport", this.isReport)
        return result
      }
  }

  private data class ActionHome(
    public val isStandaloneSale: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_home

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The flag is always present in the Bundle, so the destination never sees a missing value.
        result.putBoolean("isStandaloneSale", this.isStandaloneSale)
        return result
      }
  }

  private data class ActionBottomSheet(
    public val iRet: Int,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bottom_sheet

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // iRet is copied as a primitive Int with no mapping or range check.
        result.putInt("iRet", this.iRet)
        return result
      }
  }

  /**
   * Carries the same iRet key as ActionBottomSheet, plus a message string.
   */
  private data class ActionSelfTestBottomSheet(
    public val iRet: Int,
    public val message: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_self_test_bottom_sheet

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("iRet", this.iRet)
        result.putString("message", this.message)
        return result
      }
  }

  private data class ActionPasswordValidation(
    public val passwordDestination: PasswordValidationDestination,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_password_validation

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The same declared-type choice between Parcelable and Serializable is used here for the
        // required passwordDestination.
        if (Parcelable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          result.putParcelable("passwordDestination", this.passwordDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PasswordValidationDestination::class.java)) {
          result.putSerializable("passwordDestination", this.passwordDestination as Serializable)
        } else {
          throw UnsupportedOperationException(PasswordValidationDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalValueFragment(
    public val amount: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_valueFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The amount string is written under "amount", the same key ActionPin uses for its amount.
        result.putString("amount", this.amount)
        return result
      }
  }

  private data class ActionDestNotAvailable(
    public val message: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_dest_not_available

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // message is non-null here, unlike messageResult in the receipt actions.
        result.putString("message", this.message)
        return result
      }
  }
}
