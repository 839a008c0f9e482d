/*
 * Receipt text as lines for the merchant copy and the full copy, plus an optional bitmap. A null
 * list means the library gave no such receipt.
 */
package br.com.velmeno.payment.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Receipt(
    val merchantReceipt: List<String>?,
    val fullReceipt: List<String>?,
    val merchantGraphicReceipt: Bitmap? = null
) : Parcelable
