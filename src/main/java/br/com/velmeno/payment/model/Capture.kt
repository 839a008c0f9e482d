/*
 * Parcelable, so one data entry request can travel in a Bundle to the screen that asks for it.
 * PGWebListenerImpl fills it from the library's GetData, sets valorMinimo and valorMaximo to -1,
 * and marks valorMonetario only for the total amount.
 */
package br.com.velmeno.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Capture(
    val identificador: Int,
    val ocultarDados: Boolean,
    val tipoDado: Byte,
    val alfanumerico: Boolean,
    val valorInicial: String?,
    val numerico: Boolean,
    val mascara: String,
    val tamanhoMaximo: Int,
    val tamanhoMinimo: Int,
    val valorMinimo: Int,
    val valorMaximo: Int,
    val opcoes: List<String>?,
    val valoresOpcoes: List<String>?,
    val prompt: String,
    val maiusculas: Boolean,
    val minusculas: Boolean,
    val simbolos: Boolean,
    val qrCode: Boolean,
    val senha: Boolean,
    val cancelavel: Boolean,
    val valorMonetario: Boolean
) : Parcelable
