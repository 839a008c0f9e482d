/*
 * Joins the library's TransactionListener with a Machine property and two calls through which the
 * app passes data answers and pinpad menu choices.
 */
package br.com.velmeno.payment.interfaces

import br.com.velmeno.payment.model.Machine
import br.com.talrezo.pgweblib.entidades.TransactionListener

/**
 * The library's TransactionListener plus the app-side calls the library layer does not make.
 */
abstract class TransactionListenerBase : TransactionListener {
    abstract var machine: Machine

    abstract fun moreDataAddParam(data: String)

    abstract fun pinpadAddMenu(posMenu: Int)
}
