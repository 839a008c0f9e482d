/*
 * Invokable wrapper that forwards each transaction data unchanged to the view model's callAction
 * suspend function.
 */
package br.com.velmeno.core.viewmodel

import br.com.velmeno.payment.model.TransactionData

internal class WaitMoreDataCallAction(
    private val viewModel: PGWebViewModel
) {
    suspend operator fun invoke(data: TransactionData) {
        viewModel.callAction(data)
    }
}
