/*
 * Turns the automation's transaction request into a map keyed by the library's PWINFO codes. Each
 * call of obtemMap builds a fresh map with at most three entries: the total, the original NSU and
 * the original date. Each entry is added only when its value is set.
 */
package br.com.velmeno.integration.domain

import br.com.velmeno.payment.pwdata.PWINFO
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The automation's input as library parameters. Only values the automation gave are sent, so the
 * library asks the user for the rest.
 */
class InputParameters(
    private val entradaTransacao: EntradaTransacao,
    dadosAutomacao: DadosAutomacao
) {
    fun obtemMap(): HashMap<Short, String> {
        val map = HashMap<Short, String>()
        // obtemValorTotal reads an absent amount as "0"
        entradaTransacao.obtemValorTotal().takeIf { it != "0" }?.let { map[PWINFO.TOTAMNT.short] = it }
        entradaTransacao.obtemNsuTransacaoOriginal().takeIf { it.isNotEmpty() }
            ?.let { map[PWINFO.TRNORIGNSU.short] = it }
        // Formatted as ddMMyy, giving six digits. Locale.US keeps the digits ASCII whatever the
        // device locale, and a null date leaves the key out.
        entradaTransacao.obtemDataHoraTransacaoOriginal()
            ?.let { map[PWINFO.TRNORIGDATE.short] = SimpleDateFormat("ddMMyy", Locale.US).format(it) }
        return map
    }
}
