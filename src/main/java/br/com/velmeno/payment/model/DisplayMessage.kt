/*
 * Describes one message for the screen (text, optional QR code data, display type, and typing and
 * back-button options) and carries it between Android components as a Parcelable. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them. Nullable enum and Int
 * fields are preceded by a 0/1 presence flag, and booleans are stored as ints. Two top-level
 * factories build a processing screen that carries a string resource id instead of literal message
 * text.
 */
package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable
import br.com.velmeno.payment.R

data class DisplayMessage(
    // Message text to display
    val message: String,
    // Data for creating a QR Code image
    val qrCode: String? = null,
    // Display type
    val type: DisplayType? = DisplayType.NONE,
    // Identifies the last screen call in a series of screen calls
    val finished: Boolean = false,
    val returnCode: Int? = null,
    // Number of digits to be typed
    val numberOfDigits: Int? = null,
    val ppCommand: Boolean = false,
    // Whether the back button is shown
    val displayBackBtn: Boolean = false,
    // Text of the back button
    val backBtnText: String? = null,
    // Whether typing is allowed
    val allowTyping: Boolean = false,
    val lockDrawer: Boolean = false,
    val resId: Int? = null,
    val complementaryText: String? = null,
    val addDelay: Long = 100,
    val allowFullscreen: Boolean = false,
    val ipTestSimCard: String? = null,
) : Parcelable {

    /**
     * Reads values in the same order writeToParcel wrote them. Any reordering or new field must
     * change both, or later values land in the wrong properties. A flag of 0 means null: a
     * returnCode of 5 is stored as 1 then 5, while null is stored as just 0. The message uses !!,
     * so a null string there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else DisplayType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(qrCode)

        // The enum is written by name after flag 1 and restored with DisplayType.valueOf, which
        // throws if the name matches no constant on the reading side.
        with(type) {
            if(this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(name)
            }
        }

        parcel.writeInt(if(finished) 1 else 0)

        // The same flag-then-value pattern as type, so a null Int reads back as null rather than
        // 0.
        with(returnCode) {
            if(this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }

        with(numberOfDigits) {
            if(this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }

        parcel.writeInt(if(ppCommand) 1 else 0)
        parcel.writeInt(if(displayBackBtn) 1 else 0)
        parcel.writeString(backBtnText)
        parcel.writeInt(if(allowTyping) 1 else 0)
        parcel.writeInt(if(lockDrawer) 1 else 0)

        with(resId) {
            if(this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }

        parcel.writeString(complementaryText)
        // Written as a long to match readLong; the default when unset is 100.
        parcel.writeLong(addDelay)
        parcel.writeInt(if(allowFullscreen) 1 else 0)
        parcel.writeString(ipTestSimCard)
    }

    companion object CREATOR : Parcelable.Creator<DisplayMessage> {
        override fun createFromParcel(parcel: Parcel): DisplayMessage {
            return DisplayMessage(parcel)
        }

        override fun newArray(size: Int): Array<DisplayMessage?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Processing display with empty message and qrCode; the visible text is referenced through resId.
 */
fun getDefaultProcessingDisplay() = DisplayMessage(
    message = "",
    qrCode = "",
    type = DisplayType.PROCESSING_HORIZONTAL,
    resId = R.string.display_processando
)

/**
 * Same as getDefaultProcessingDisplay, differing only in allowFullscreen being true.
 */
fun getFullScreenProcessingDisplay() = DisplayMessage(
    message = "",
    qrCode = "",
    type = DisplayType.PROCESSING_HORIZONTAL,
    resId = R.string.display_processando,
    allowFullscreen = true
)
