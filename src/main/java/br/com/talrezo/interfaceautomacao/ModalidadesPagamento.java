/*
 * Payment modes of the automation interface; only PAGAMENTO_CARTAO is defined.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Modalidades de pagamento
 */
public enum ModalidadesPagamento {
    PAGAMENTO_CARTAO
}
