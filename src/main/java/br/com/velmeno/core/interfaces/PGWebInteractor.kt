/*
 * Contract between the view model and the payment library: initialising it, starting an operation,
 * answering its requests and cancelling it.
 */
package br.com.velmeno.core.interfaces

import br.com.velmeno.payment.pwdata.PWOPER

interface PGWebInteractor {
    // Initialises the library once; later calls do nothing
    fun init()

    fun sendT5()

    // Runs the operation in the background; its steps arrive through PGWebReceptor
    fun startOperation(oper: PWOPER, params: Map<Short, String>)

    // The user's value for the open request: typed text, menu value or PIN digits
    fun answer(value: String)

    fun cancel()
}
