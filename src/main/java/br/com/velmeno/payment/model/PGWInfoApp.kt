/*
 * Parcelable class with no fields, so it writes and restores no data.
 */
package br.com.velmeno.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PGWInfoApp : Parcelable
