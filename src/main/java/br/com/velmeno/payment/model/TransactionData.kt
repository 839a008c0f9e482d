package br.com.velmeno.payment.model

import br.com.talrezo.interfaceautomacao.SaidaTransacao

/**
 * One step of a transaction for the screens; only the field matching dataType is set.
 */
data class TransactionData(
    val dataType: DataType,
    val capture: Capture? = null,
    val display: DisplayMessage? = null,
    val menu: Menu? = null,
    val result: TransactionResult? = null,
    val saidaTransacao: SaidaTransacao? = null
)
