package br.com.velmeno.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer to a menu is the entry of valores at the chosen position.
 */
@Parcelize
data class Menu(
    val prompt: String,
    val opcoes: List<String>,
    val valores: List<String>
) : Parcelable
