/*
 * Financing kinds of the automation interface; only FINANCIAMENTO_NAO_DEFINIDO is defined.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Tipos de financiamento
 */
public enum Financiamentos {
    FINANCIAMENTO_NAO_DEFINIDO
}
