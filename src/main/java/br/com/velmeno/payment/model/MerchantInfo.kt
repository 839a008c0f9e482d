/*
 * Holds a merchant name and document number as nullable strings. It parcels them as two strings in
 * a fixed order and reports whether both are filled.
 */
package br.com.velmeno.payment.model

import android.os.Parcel
import android.os.Parcelable

data class MerchantInfo(val namePdc: String?, val cnpjCpf: String?) : Parcelable {
    /**
     * Reads namePdc then cnpjCpf, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * True only when both values are non-null and non-empty; ("", "123") gives false.
     */
    fun valid() = ! namePdc.isNullOrEmpty() && ! cnpjCpf.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(namePdc)
        parcel.writeString(cnpjCpf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantInfo> {
        override fun createFromParcel(parcel: Parcel): MerchantInfo {
            return MerchantInfo(parcel)
        }

        override fun newArray(size: Int): Array<MerchantInfo?> {
            return arrayOfNulls(size)
        }
    }
}
