/*
 * Operations of the automation interface, each paired with a numeric tag.
 */
package br.com.talrezo.interfaceautomacao;

/**
 * Operações da interface de automação
 */
public enum Operacoes {
    /**
     * SaidaTransacao.obtemOperacao falls back to this constant when no operation is set.
     */
    OPERACAO_DESCONHECIDA(0),
    VENDA(1),
    CANCELAMENTO(2),
    PREAUTORIZACAO(3),
    CONSULTA_CHEQUE(4),
    CANCELAMENTO_PREAUTORIZACAO(5),
    SAQUE(6),
    RECARGA_CELULAR(7),
    INSTALACAO(8),
    REIMPRESSAO(9),
    FECHAMENTO(10),
    ADMINISTRATIVA(11),
    RELATORIO_SINTETICO(12),
    RELATORIO_DETALHADO(13),
    RELATORIO_RESUMIDO(14),
    // Tags acima de 14: operações que a interface antiga não conhece
    TESTE_COMUNICACAO(15),
    EXIBE_PDC(16),
    VERSAO(17),
    CONFIGURACAO(18),
    MANUTENCAO(19);

    /**
     * The URI parsers write and read an operation by its constant name, such as VENDA, not by this
     * tag.
     */
    private final int tagOperacao;

    Operacoes(int tagOperacao) {
        this.tagOperacao = tagOperacao;
    }

    /**
     * @return código da operação na interface de automação
     */
    public int obtemTagOperacao() {
        return tagOperacao;
    }
}
