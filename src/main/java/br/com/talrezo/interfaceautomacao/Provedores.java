/*
 * Transaction providers of the automation interface; only PROVEDOR_DESCONHECIDO is defined.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Provedores da transação
 */
public enum Provedores {
    PROVEDOR_DESCONHECIDO
}
