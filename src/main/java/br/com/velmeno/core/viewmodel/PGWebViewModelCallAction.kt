/*
 * Routes one transaction data item to the view model call for its data type, and on transaction
 * finish clears the amount and hands off the result. In integration mode the result goes back
 * either as an activity result intent, when the old-integration flag is set, or through
 * integrationInfo followed by a Leave stage; otherwise the view model finishes the transaction
 * locally. Other data types are only logged.
 */
package br.com.velmeno.core.viewmodel

import android.content.Intent
import android.util.Log
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.TransactionData
import br.com.talrezo.interfaceautomacao.Operacoes

internal class PGWebViewModelCallAction (
    private val transactionData: TransactionData,
    private val viewModel: PGWebViewModel
) {
    suspend operator fun invoke () {
        when (transactionData.dataType) {
            DataType.HW_TEST -> {
                viewModel.callHardwareTest(TestsManager.currentIndex, TestsManager.getValueInfo())
            }
            // PIN requires display and its numberOfDigits to be non-null; either missing throws
            // NullPointerException.
            DataType.PIN -> viewModel.callPin(
                transactionData.display!!.message,
                transactionData.display!!.numberOfDigits!!
            )
            DataType.DISPLAY -> viewModel.callDisplay(transactionData.display!!)
            DataType.CAPTURA -> viewModel.callCapture(transactionData.capture!!)
            DataType.MENU -> viewModel.callMenu(transactionData.menu!!)
            DataType.TRANSACTION_FINISH -> {
                viewModel.amount = ""
                if (viewModel.isIntegration() && transactionData.saidaTransacao != null) {
                    if (viewModel.integrationInfo.integracaoAntiga) {
                        val resultIntent = Intent()
                        resultIntent.putExtra(
                            "SaidaTransacao",
                            transactionData.saidaTransacao
                        )
                        // Operation tags above 14 are reported as an unknown operation
                        if (transactionData.saidaTransacao!!.obtemOperacao().obtemTagOperacao() > 14) {
                            transactionData.saidaTransacao!!.informaOperacao(Operacoes.OPERACAO_DESCONHECIDA)
                        }
                        viewModel._mutableSaidaTransacao.postValue(resultIntent)
                        // Clearing the flag makes only this finish use the intent path; later
                        // finishes go through sendSaidaTransacao.
                        viewModel.integrationInfo.integracaoAntiga = false
                    } else {
                        viewModel.integrationInfo.sendSaidaTransacao(transactionData.saidaTransacao!!)
                        viewModel.pgwStage.postValue(PGWStage.Leave)
                    }
                } else if (viewModel.isIntegration()) {
                    viewModel.pgwStage.postValue(PGWStage.Leave)
                } else {
                    // A non-integration finish requires a result; a null result throws
                    // NullPointerException.
                    viewModel.transactionFinish(transactionData.result!!)
                }
            }
            else -> Log.d(
                viewModel.TAG,
                "DataType " + transactionData.dataType.toString()
            )
        }
    }
}
