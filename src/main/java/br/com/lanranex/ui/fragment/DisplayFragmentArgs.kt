/*
 * Holds the display screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "dataDisplay" and "personalizacao". Writers choose the
 * Parcelable or Serializable path by testing each declared class at runtime, and readers repeat
 * the same test, so a type that implements neither makes every conversion throw
 * UnsupportedOperationException. Both readers require both keys to be present. dataDisplay must
 * also be non-null, while personalizacao may round-trip as null. Writers and readers must keep
 * identical keys for a round trip to work.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import br.com.velmeno.payment.model.DisplayMessage
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * As a data class over both fields, it compares equal to another instance holding equal values and
 * can be copied with one field changed.
 */
data class DisplayFragmentArgs(
  val dataDisplay: DisplayMessage,
  val personalizacao: Personalizacao?
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call. Parcelable is tested before Serializable, so a type
   * implementing both is stored with putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the DisplayMessage class, not on the runtime object, so every instance
    // takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
    } else {
      // Reached only when DisplayMessage implements neither interface; the partly filled Bundle is
      // then never returned.
      throw UnsupportedOperationException(DisplayMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      // The nullable cast lets a null personalizacao be written, so the key is present even when
      // the value is null, which fromBundle relies on.
      result.putParcelable("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.putSerializable("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but writes into a new SavedStateHandle with set, using the same keys and the
   * same Parcelable-first order.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.set("dataDisplay", this.dataDisplay as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
      result.set("dataDisplay", this.dataDisplay as Serializable)
    } else {
      throw UnsupportedOperationException(DisplayMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      // As in toBundle, a null personalizacao is still stored so that contains() finds the key
      // later.
      result.set("personalizacao", this.personalizacao as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
      result.set("personalizacao", this.personalizacao as Serializable?)
    } else {
      throw UnsupportedOperationException(Personalizacao::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DisplayFragmentArgs {
      // Points the Bundle at this class's loader before any read, so app-defined Parcelable types
      // can be resolved when values are unparcelled.
      bundle.classLoader = DisplayFragmentArgs::class.java.classLoader
      val __dataDisplay : DisplayMessage?
      if (bundle.containsKey("dataDisplay")) {
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          // bundle.get returns the raw stored value and the cast narrows it; a value of another
          // type under this key fails with ClassCastException.
          __dataDisplay = bundle.get("dataDisplay") as DisplayMessage?
        } else {
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected for dataDisplay, unlike personalizacao.
        if (__dataDisplay == null) {
          throw IllegalArgumentException("Argument \"dataDisplay\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"dataDisplay\" is missing and does not have an android:defaultValue")
      }
      val __personalizacao : Personalizacao?
      if (bundle.containsKey("personalizacao")) {
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java) ||
            Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          // Null is accepted here: a Bundle with personalizacao mapped to null yields an args
          // object whose personalizacao is null.
          __personalizacao = bundle.get("personalizacao") as Personalizacao?
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The value may be null, but the key itself must exist.
        throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
      }
      return DisplayFragmentArgs(__dataDisplay, __personalizacao)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisplayFragmentArgs {
      val __dataDisplay : DisplayMessage?
      if (savedStateHandle.contains("dataDisplay")) {
        if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
          __dataDisplay = savedStateHandle.get<DisplayMessage?>("dataDisplay")
        } else {
          throw UnsupportedOperationException(DisplayMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dataDisplay == null) {
          throw IllegalArgumentException("Argument \"dataDisplay\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataDisplay\" is missing and does not have an android:defaultValue")
      }
      val __personalizacao : Personalizacao?
      if (savedStateHandle.contains("personalizacao")) {
        if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java) ||
            Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
          __personalizacao = savedStateHandle.get<Personalizacao?>("personalizacao")
        } else {
          throw UnsupportedOperationException(Personalizacao::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalizacao\" is missing and does not have an android:defaultValue")
      }
      return DisplayFragmentArgs(__dataDisplay, __personalizacao)
    }
  }
}
