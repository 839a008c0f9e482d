/*
 * Serializable transaction result under the URI path output, filled through informa setters that
 * each return this so they chain. For example,
 * informaOperacao(Operacoes.VENDA).informaResultadoTransacao(0) yields operation=VENDA and
 * transactionResult=0. It declares no constructor, so OutputParser builds it through the implicit
 * empty one and then sets the fields named in the URI.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;

/**
 * Resultado de uma transação, devolvido à automação
 */
@UriClass("output")
public class SaidaTransacao implements Serializable {
    private static final long serialVersionUID = 1L;

    @UriPrimitiveFieldName("transactionId")
    private String identificadorTransacaoAutomacao;
    /**
     * Written by constant name; a null operation is left out of the URI.
     */
    @UriEnumFieldName("operation")
    private Operacoes operacao;
    /**
     * Código de retorno (PWRET)
     */
    @UriPrimitiveFieldName("transactionResult")
    private int resultadoTransacao;
    @UriPrimitiveFieldName("resultMessage")
    private String mensagemResultado;
    @UriPrimitiveFieldName("amount")
    private String valorTotal;
    @UriPrimitiveFieldName("transactionNsu")
    private String nsuHost;
    /**
     * Dados para a automação resolver uma transação pendente; nenhum fluxo deste app os preenche
     */
    private Serializable dadosTransacaoPendente;

    public SaidaTransacao informaIdentificadorTransacaoAutomacao(String identificadorTransacaoAutomacao) {
        this.identificadorTransacaoAutomacao = identificadorTransacaoAutomacao;
        return this;
    }

    /**
     * Never returns null: an unset operation reads as OPERACAO_DESCONHECIDA.
     */
    public Operacoes obtemOperacao() {
        return operacao == null ? Operacoes.OPERACAO_DESCONHECIDA : operacao;
    }

    public SaidaTransacao informaOperacao(Operacoes operacao) {
        this.operacao = operacao;
        return this;
    }

    /**
     * The field is primitive, so it is always written, as 0 when never set.
     */
    public SaidaTransacao informaResultadoTransacao(int resultadoTransacao) {
        this.resultadoTransacao = resultadoTransacao;
        return this;
    }

    public SaidaTransacao informaMensagemResultado(String mensagemResultado) {
        this.mensagemResultado = mensagemResultado;
        return this;
    }

    public SaidaTransacao informaValorTotal(String valorTotal) {
        this.valorTotal = valorTotal;
        return this;
    }

    public SaidaTransacao informaNsuHost(String nsuHost) {
        this.nsuHost = nsuHost;
        return this;
    }

    /**
     * The field is unannotated, so the URI never carries it.
     */
    public Object obtemDadosTransacaoPendente() {
        return dadosTransacaoPendente;
    }
}
