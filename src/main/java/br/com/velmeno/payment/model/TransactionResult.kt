/*
 * Holds a return code, its message and an optional receipt.
 */
package br.com.velmeno.payment.model

data class TransactionResult(val returnCode: Int, val message: String, val receipt: Receipt?)
