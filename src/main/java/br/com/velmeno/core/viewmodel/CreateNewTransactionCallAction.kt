/*
 * Invokable wrapper that passes transaction data straight to the view model's callAction and adds
 * nothing else.
 */
package br.com.velmeno.core.viewmodel

import br.com.velmeno.payment.model.TransactionData

internal class CreateNewTransactionCallAction(
    private val viewModel: PGWebViewModel
) {
    suspend operator fun invoke(data: TransactionData) {
        viewModel.callAction(data)
    }
}
