package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriDateFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriEnumFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;
import java.util.Date;

/**
 * Informações de entrada de uma transação
 */

@UriClass("input")
public class EntradaTransacao implements Serializable {
    /**
     * Fixed at 1 so serialized inputs stay readable after fields are added. A field missing from
     * the stream comes back as null or 0, not as its initializer value, because the constructor
     * does not run on deserialization. That is why the getters below map null to a default.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identificador da transação na automação
     */
    @UriPrimitiveFieldName("transactionId")
    private String identificadorTransacaoAutomacao;
    /**
     * Operação a ser executada
     */
    @UriEnumFieldName("operation")
    private Operacoes operacao;
    /**
     * Código de autorização da transação original
     */
    @UriPrimitiveFieldName("originalAuthorizationCode")
    private String codigoAutorizacaoOriginal = null;
    /**
     * <p>
     * Quantidade de parcelas da transação.
     * </p>
     */
    @UriPrimitiveFieldName("installments")
    private int numeroParcelas = 0;
    /**
     * <p>
     * Data da transação para pré-datados
     * </p>
     */
    @UriDateFieldName("predatedDate")
    private Date dataPredatado = null;
    /**
     * <p>
     * Código de identificação do ponto de captura.
     * </p>
     */
    @UriPrimitiveFieldName("posId")
    private String identificadorPontoCaptura = null;
    /**
     * <p>
     * NSU original para efeturar operações de cancelamento ou ajuste.
     * </p>
     */
    @UriPrimitiveFieldName("originalTransactionNsu")
    private String nsuTransacaoOriginal = null;
    /**
     * <p>
     * Referência local original para para efeturar operações de cancelamento ou ajuste.
     * </p>
     */
    @UriPrimitiveFieldName("originalLocalReference")
    private String referenciaLocalOriginal = null;
    /**
     * <p>
     * Identificador do EC Virtual da transação original.
     * </p>
     */
    @UriPrimitiveFieldName("originalECVirtual")
    private String idECVirtualOriginal = null;
    /**
     * <p>
     * Data e hora da transação original.
     * </p>
     */
    @UriDateFieldName("originalTransactionDateTime")
    private Date dataHoraTransacaoOriginal = null;
    /**
     * Tipo de cartão informado pela autoação
     */
    @UriEnumFieldName("cardType")
    private Cartoes tipoCartao = Cartoes.CARTAO_DESCONHECIDO;
    /**
     * Tipo de financiamento a ser processado
     */
    @UriEnumFieldName("finType")
    private Financiamentos tipoFinanciamento = Financiamentos.FINANCIAMENTO_NAO_DEFINIDO;
    /**
     * Número do cupom fiscal emitido pela automação comercial
     */
    @UriPrimitiveFieldName("fiscalDocument")
    private String documentoFiscal = null;
    /**
     * Valor total da transação na moeda local
     */
    @UriPrimitiveFieldName("amount")
    private String valorTotal = null;
    /**
     * <p>
     * Código da moeda conforme especificação ISO 4217.
     * </p>
     * <p>
     * Quando não informado assume o valor padrão: 986 (Real Brasileiro)
     * </p>
     */
    @UriPrimitiveFieldName("currencyCode")
    private String codigoMoeda = "986";
    /**
     * Código do provedor
     *
     * @deprecated Use <b>nomeProvedor</b> para identificar o meio de captura desejado.
     */
    @Deprecated
    private Provedores provedor = Provedores.PROVEDOR_DESCONHECIDO;
    /**
     * Nome do provedor
     */
    @UriPrimitiveFieldName("provider")
    private String nomeProvedor = null;
    /**
     * Taxa de embarque quando aplicável
     */
    @UriPrimitiveFieldName("boardingTax")
    private String taxaEmbarque = null;
    /**
     * Taxa de serviço quando aplicável
     */
    @UriPrimitiveFieldName("serviceTax")
    private String taxaServico = null;
    /**
     * Dados adicionais da automação (parte 1)
     */
    @UriPrimitiveFieldName("additionalPosData1")
    private String dadosAdicionaisAutomacao1 = null;
    /**
     * Dados adicionais da automação (parte 2)
     */
    @UriPrimitiveFieldName("additionalPosData2")
    private String dadosAdicionaisAutomacao2 = null;
    /**
     * Dados adicionais da automação (parte 3)
     */
    @UriPrimitiveFieldName("additionalPosData3")
    private String dadosAdicionaisAutomacao3 = null;
    /**
     * Dados adicionais da automação (parte 4)
     */
    @UriPrimitiveFieldName("additionalPosData4")
    private String dadosAdicionaisAutomacao4 = null;
    /**
     * Número do telefone
     */
    @UriPrimitiveFieldName("phoneNumber")
    private String numeroTelefone = null;
    /**
     * Modalidade de pagamento a ser efetuado
     */
    @UriEnumFieldName("paymentMode")
    private ModalidadesPagamento modalidadePagamento = ModalidadesPagamento.PAGAMENTO_CARTAO;
    /**
     * CNPJ ou CPF do estabelecimento
     */
    @UriPrimitiveFieldName("taxId")
    private String estabelecimentoCNPJouCPF = null;
    /**
     * Número correspondente a identificação da fatura ou título bancário
     */
    @UriPrimitiveFieldName("billNumber")
    private String numeroFatura = null;

    /**
     * Construtor da classe
     *
     * @param operacao                 operação a ser realizada
     * @param identificadorTransacaoAu identificador da transação para a automação
     */
    public EntradaTransacao(Operacoes operacao, String identificadorTransacaoAu) {
        // No validation happens here. A null operation is later reported as OPERACAO_DESCONHECIDA,
        // and a null identifier is reported as "".
        this.operacao = operacao;
        this.identificadorTransacaoAutomacao = identificadorTransacaoAu;
    }

    /**
     * Retorna o identificador da transação no automação
     *
     * @return identificador da transação ou vazio
     */
    public String obtemIdTransacaoAutomacao() {
        // Null is returned as "", so an unset identifier and an empty one look the same to
        // callers.
        return identificadorTransacaoAutomacao == null ? "" : identificadorTransacaoAutomacao;
    }

    /**
     * Retorna o código de autorização original
     *
     * @return codigoAutorizacaoOriginal
     */
    public String obtemCodigoAutorizacaoOriginal() {
        return codigoAutorizacaoOriginal == null ? "" : codigoAutorizacaoOriginal;
    }

    /**
     * Informa o código de autorização original
     *
     * @param codigoAutorizacaoOriginal código de autorização da transação original
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaCodigoAutorizacaoOriginal(String codigoAutorizacaoOriginal) {
        // Stores the value as given, null included; obtemCodigoAutorizacaoOriginal turns null back
        // into "". Returns this so setters can be chained.
        this.codigoAutorizacaoOriginal = codigoAutorizacaoOriginal;
        return this;
    }

    /**
     * Retorna código da operação
     *
     * @return codigo operacao
     */
    public Operacoes obtemOperacao() {
        // Null falls back to OPERACAO_DESCONHECIDA rather than being returned.
        return operacao == null ? Operacoes.OPERACAO_DESCONHECIDA : operacao;
    }

    /**
     * <p>
     * Retorna o número de parcelas da transação
     * </p>
     *
     * @return quantidade de parcelas
     */
    public int obtemNumeroParcelas() {
        // Defaults to 0 when never informed. No range is enforced, so negative counts are kept as
        // given.
        return numeroParcelas;
    }

    /**
     * Informa o número de parcelas
     *
     * @param numeroParcelas inteiro com o número de parcelas
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaNumeroParcelas(int numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
        return this;
    }

    /**
     * Obtém a data das transações pré-datadas
     *
     * @return data das transações pré-datadas
     */
    public Date obtemDataPredatado() {
        // Unlike the String getters, this may return null. The stored Date object itself is
        // returned, so a caller that mutates it changes this input.
        return dataPredatado;
    }

    /**
     * <p>
     * Informa a data das transações pré-datas
     * </p>
     *
     * @param dataPredatado data usada para pré-datadas
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaDataPredatado(Date dataPredatado) {
        // Keeps the caller's Date reference; later changes to that object show up here.
        this.dataPredatado = dataPredatado;
        return this;
    }

    /**
     * <p>
     * Obtém o identificador do ponto de captura
     * </p>
     *
     * @return identificação do ponto de captura
     */
    public String obtemIdentificadorPontoCaptura() {
        // Returns null when unset, unlike most String getters in this class, which return "".
        return identificadorPontoCaptura;
    }

    /**
     * <p>
     * Informa o identificador do ponto de captura
     * </p>
     *
     * @param identificadorPontoCaptura identificação do ponto de captura
     */
    public void informaIdentificadorPontoCaptura(String identificadorPontoCaptura) {
        // Returns void, unlike the other setters, so it cannot be chained.
        this.identificadorPontoCaptura = identificadorPontoCaptura;
    }

    /**
     * Retorna o NSU original informado
     *
     * @return numero sequencial unico da transacao
     */
    public String obtemNsuTransacaoOriginal() {
        // Null becomes "", so an NSU that was never informed reads as empty.
        return nsuTransacaoOriginal == null ? "" : nsuTransacaoOriginal;
    }

    /**
     * Informa o NSU original para operação de cancelamento ou ajuste
     *
     * @param nsuTransacaoOriginal numero sequencial unico da transacao original
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaNsuTransacaoOriginal(String nsuTransacaoOriginal) {
        this.nsuTransacaoOriginal = nsuTransacaoOriginal;
        return this;
    }

    /**
     * Retorna a referência local original
     *
     * @return referenciaLocalOriginal referencia local original
     */
    public String obtemReferenciaLocalOriginal() {
        return referenciaLocalOriginal == null ? "" : referenciaLocalOriginal;
    }

    /**
     * Informa a referencia local original para buscar a transação anterior
     *
     * @param referenciaLocalOriginal referencia local da transação original
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaReferenciaLocalOriginal(String referenciaLocalOriginal) {
        this.referenciaLocalOriginal = referenciaLocalOriginal;
        return this;
    }

    /**
     * Retorna a identificação do EC Virtual que gerou a transação original
     *
     * @return identificador unico do EC Virtual que gerou a transacao original
     */
    public String obtemECVirtualOriginal() {
        return idECVirtualOriginal == null ? "" : idECVirtualOriginal;
    }

    /**
     * Informa a identificação do EC Virtual
     *
     * @param idECVirtualOriginal identificação do EC Virtual original
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaECVirtualOriginal(String idECVirtualOriginal) {
        this.idECVirtualOriginal = idECVirtualOriginal;
        return this;
    }

    /**
     * Retorna data e hora da transação original
     *
     * @return data e hora original
     */
    public Date obtemDataHoraTransacaoOriginal() {
        // May return null, and returns the same mutable Date that was informed.
        return dataHoraTransacaoOriginal;
    }

    /**
     * Informa data e hora da transação original
     *
     * @param dataHoraTransacaoOriginal data e hora original da transação
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaDataHoraTransacaoOriginal(Date dataHoraTransacaoOriginal) {
        this.dataHoraTransacaoOriginal = dataHoraTransacaoOriginal;
        return this;
    }

    /**
     * Retorna o tipo de cartão a ser utilizado para transação
     *
     * @return tipo de cartão a ser utilizado
     */
    public Cartoes obtemTipoCartao() {
        // Null maps to CARTAO_DESCONHECIDO, the same value as the initializer, so informing null
        // restores the default.
        return tipoCartao == null ? Cartoes.CARTAO_DESCONHECIDO : tipoCartao;
    }

    /**
     * Informa o tipo de cartão a ser utilizado na transação
     *
     * @param tipoCartao tipo de cartão a ser utilizado
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaTipoCartao(Cartoes tipoCartao) {
        this.tipoCartao = tipoCartao;
        return this;
    }

    /**
     * Retorna o tipo de financiamento a ser utilizado para transação
     *
     * @return tipo de financiamento informado
     */
    public Financiamentos obtemTipoFinanciamento() {
        // Null maps to FINANCIAMENTO_NAO_DEFINIDO, matching the initializer.
        return tipoFinanciamento == null ? Financiamentos.FINANCIAMENTO_NAO_DEFINIDO : tipoFinanciamento;
    }

    /**
     * Informa o tipo de financiamento da transação
     *
     * @param tipoFinanciamento financiamento a ser informado na transação
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaTipoFinanciamento(Financiamentos tipoFinanciamento) {
        this.tipoFinanciamento = tipoFinanciamento;
        return this;
    }

    /**
     * Retorna o número do cupom fiscal emitido pela automação comercial
     *
     * @return numero do cupom fiscal
     */
    public String obtemDocumentoFiscal() {
        return documentoFiscal == null ? "" : documentoFiscal;
    }

    /**
     * Numero do cupom fiscal associado a transação
     *
     * @param documentoFiscal numero do cupom fiscal
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaDocumentoFiscal(String documentoFiscal) {
        this.documentoFiscal = documentoFiscal;
        return this;
    }

    /**
     * Obtem o valor total da transacao
     *
     * @return valor total da transação
     */
    public String obtemValorTotal() {
        // Both null and "" become "0". Any other content passes through unchecked: "1050" stays
        // "1050", and so does a non-numeric string.
        return valorTotal == null || valorTotal.isEmpty() ? "0" : valorTotal;
    }

    /**
     * Informa o valor total da transação
     *
     * @param valorTotal valor total da transação
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaValorTotal(String valorTotal) {
        this.valorTotal = valorTotal;
        return this;
    }

    /**
     * Retorna o código da moeda
     *
     * @return código conforme especificação ISO 4217
     */
    public String obtemCodigoMoeda() {
        // Null or "" falls back to "986", the same value as the initializer. A deserialized object
        // without this field, or an explicit null, still reports 986.
        return codigoMoeda == null || codigoMoeda.isEmpty() ? "986" : codigoMoeda;
    }

    /**
     * Informa o código da moeda
     *
     * @param codigoMoeda código conforme especificação ISO 4217
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaCodigoMoeda(String codigoMoeda) {
        // Accepts any string. Only null and "" are replaced on read, so a blank string such as " "
        // is returned unchanged.
        this.codigoMoeda = codigoMoeda;
        return this;
    }

    /**
     * Retornar a identificação do provedor a ser utilizado para transação
     *
     * @return identificador único do provedor
     * @deprecated Use <b>obtemNomeProvedor</b>.
     */
    @Deprecated
    public Provedores obtemProvedor() {
        // Null maps to PROVEDOR_DESCONHECIDO. Unlike nomeProvedor, the provedor field carries no
        // Uri annotation.
        return provedor == null ? Provedores.PROVEDOR_DESCONHECIDO : provedor;
    }

    /**
     * Informar a identificação do provedor preferido do sistema a ser utilizado para o roteamento da transação
     *
     * @param provedor identificador único do provedor
     * @return informacoes de entrada para a transacao
     * @deprecated Use <b>informaNomeProvedor</b> com o nome desejado.
     */
    @Deprecated
    public EntradaTransacao informaProvedor(Provedores provedor) {
        this.provedor = provedor;
        return this;
    }

    /**
     * Retornar o nome do provedor a ser utilizado para transação
     *
     * @return nome do provedor
     */
    public String obtemNomeProvedor() {
        // Returns null when no name was informed; there is no "" fallback here.
        return nomeProvedor;
    }

    /**
     * Informar o nome do provedor preferido para o roteamento da transação
     *
     * @param nomeProvedor nome do provedor desejado
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaNomeProvedor(String nomeProvedor) {
        this.nomeProvedor = nomeProvedor;
        return this;
    }

    /**
     * Retorna a parte 1 dos dados adicionais da automação
     *
     * @return informacões adicionais da automação comercial
     */
    public String obtemDadosAdicionaisAutomacao1() {
        // Null becomes "". The same rule applies to parts 2 to 4.
        return dadosAdicionaisAutomacao1 == null ? "" : dadosAdicionaisAutomacao1;
    }

    /**
     * Espaço para informação dos dados adicionais da automação (parte 1).
     *
     * @param dadosAdicionaisAutomacao1 informações adicionais da automação
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaDadosAdicionaisAutomacao1(String dadosAdicionaisAutomacao1) {
        this.dadosAdicionaisAutomacao1 = dadosAdicionaisAutomacao1;
        return this;
    }


    /**
     * Retorna a parte 2 dos dados adicionais da automação
     *
     * @return informacões adicionais da automação comercial
     */
    public String obtemDadosAdicionaisAutomacao2() {
        return dadosAdicionaisAutomacao2 == null ? "" : dadosAdicionaisAutomacao2;
    }

    /**
     * Espaço para informação dos dados adicionais da automação (parte 2).
     *
     * @param dadosAdicionaisAutomacao2 informações adicionais da automação
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaDadosAdicionaisAutomacao2(String dadosAdicionaisAutomacao2) {
        this.dadosAdicionaisAutomacao2 = dadosAdicionaisAutomacao2;
        return this;
    }


    /**
     * Retorna a parte 3 dos dados adicionais da automação
     *
     * @return informacões adicionais da automação comercial
     */
    public String obtemDadosAdicionaisAutomacao3() {
        return dadosAdicionaisAutomacao3 == null ? "" : dadosAdicionaisAutomacao3;
    }

    /**
     * Espaço para informação dos dados adicionais da automação (parte 3).
     *
     * @param dadosAdicionaisAutomacao3 informações adicionais da automação
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaDadosAdicionaisAutomacao3(String dadosAdicionaisAutomacao3) {
        this.dadosAdicionaisAutomacao3 = dadosAdicionaisAutomacao3;
        return this;
    }


    /**
     * Retorna a parte 4 dos dados adicionais da automação
     *
     * @return informacões adicionais da automação comercial
     */
    public String obtemDadosAdicionaisAutomacao4() {
        return dadosAdicionaisAutomacao4 == null ? "" : dadosAdicionaisAutomacao4;
    }

    /**
     * Espaço para informação dos dados adicionais da automação (parte 4).
     *
     * @param dadosAdicionaisAutomacao4 informações adicionais da automação
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaDadosAdicionaisAutomacao4(String dadosAdicionaisAutomacao4) {
        this.dadosAdicionaisAutomacao4 = dadosAdicionaisAutomacao4;
        return this;
    }


    /**
     * Obtem a taxa de embarque da transacao
     *
     * @return taxa de embarque da transacao
     */
    public String obtemTaxaEmbarque() {
        // Same rule as obtemValorTotal: null or "" reads as "0", anything else is returned
        // untouched.
        return taxaEmbarque == null || taxaEmbarque.isEmpty() ? "0" : taxaEmbarque;
    }

    /**
     * Informa a taxa de embarque
     *
     * @param taxaEmbarque taxa de embarque
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaTaxaEmbarque(String taxaEmbarque) {
        this.taxaEmbarque = taxaEmbarque;
        return this;
    }

    /**
     * Obtem a taxa de servico da transacao
     *
     * @return taxa de servico da transacao
     */
    public String obtemTaxaServico() {
        // Null or "" reads as "0"; other values are not validated.
        return taxaServico == null || taxaServico.isEmpty() ? "0" : taxaServico;
    }

    /**
     * Informa a taxa de servico
     *
     * @param taxaServico taxa de servico
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaTaxaServico(String taxaServico) {
        this.taxaServico = taxaServico;
        return this;
    }

    /**
     * Retorna o número do telefone
     *
     * @return numero telefone
     */
    public String obtemNumeroTelefone() {
        return numeroTelefone == null ? "" : numeroTelefone;
    }

    /**
     * Informa o número de telefone
     *
     * @param numeroTelefone numero do telefone
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
        return this;
    }

    /**
     * Obtém a modalidade de pagamento desejada
     *
     * @return modalidade de pagamento a ser efetuada
     */
    public ModalidadesPagamento obtemModalidadePagamento() {
        // Null falls back to PAGAMENTO_CARTAO, the initializer value, so informing null restores
        // the default mode.
        return modalidadePagamento == null ? ModalidadesPagamento.PAGAMENTO_CARTAO : modalidadePagamento;
    }

    /**
     * Informa a modalidade de pagamento desejada pelo sistema
     *
     * @param modalidadePagamento modalidade para pagamento escolhida pelo usuário
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaModalidadePagamento(ModalidadesPagamento modalidadePagamento) {
        this.modalidadePagamento = modalidadePagamento;
        return this;
    }

    /**
     * Obtém o CNPJ ou CPF do estabelecimento emissor.
     *
     * @return cnpj ou cpf do estabelecimento
     */
    public String obtemEstabelecimentoCNPJouCPF() {
        // Null becomes "". No format check is made on the CNPJ or CPF value.
        return estabelecimentoCNPJouCPF == null ? "" : estabelecimentoCNPJouCPF;
    }

    /**
     * Informar o CNPJ ou CPF do estabelecimento comercial
     *
     * @param estabelecimentoCNPJouCPF cnpj ou cpf do estabelecimento
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaEstabelecimentoCNPJouCPF(String estabelecimentoCNPJouCPF) {
        this.estabelecimentoCNPJouCPF = estabelecimentoCNPJouCPF;
        return this;
    }

    /**
     * Obtém o número correspondente a identificação da fatura ou título bancário.
     *
     * @return número identificação da fatura ou título bancário
     */
    public String obtemNumeroFatura() {
        // Null becomes "", so callers cannot tell an unset bill number from an empty one.
        return numeroFatura == null ? "" : numeroFatura;
    }

    /**
     * Informar identificação da fatura ou título bancário
     *
     * @param numeroFatura identificação da fatura ou título bancário
     * @return informacoes de entrada para a transacao
     */
    public EntradaTransacao informaNumeroFatura(String numeroFatura) {
        this.numeroFatura = numeroFatura;
        return this;
    }


}
