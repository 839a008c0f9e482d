/*
 * Card kinds of the automation interface; only CARTAO_DESCONHECIDO is defined.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Tipos de cartão
 */
public enum Cartoes {
    CARTAO_DESCONHECIDO
}
