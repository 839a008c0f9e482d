/*
 * Serializable data about the calling point-of-sale system, stored under the URI path posData.
 * InputParser and OutputParser map its annotated text and flag fields one-to-one onto URI
 * parameters. The personalization travels alongside and comes only from the constructor.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.Serializable;

/**
 * Dados da automação comercial que chama o app
 */
@UriClass("posData")
public class DadosAutomacao implements Serializable {
    /**
     * Unannotated, so the URI parsers pass over it.
     */
    private static final long serialVersionUID = 1L;

    @UriPrimitiveFieldName("posName")
    private String nomeAutomacao;
    @UriPrimitiveFieldName("posVersion")
    private String versaoAutomacao;
    @UriPrimitiveFieldName("posVendor")
    private String fornecedorAutomacao;
    /**
     * Primitive flags are never null, so InputParser always writes them, false included.
     */
    @UriPrimitiveFieldName("acceptsCashback")
    private boolean aceitaTroco;
    @UriPrimitiveFieldName("acceptsDiscount")
    private boolean aceitaDesconto;
    @UriPrimitiveFieldName("separateReceipts")
    private boolean viasDiferenciadas;
    @UriPrimitiveFieldName("shortReceipt")
    private boolean viaReduzida;
    @UriPrimitiveFieldName("voucherBalanceDeduction")
    private boolean abateSaldoVoucher;
    /**
     * Na forma URI a personalização vem em um extra próprio, por isso não é campo da URI
     */
    private Personalizacao personalizacaoCliente;

    /**
     * This is the only constructor, so OutputParser calls it with null texts, false flags and a
     * null personalization. It then sets the fields found in the URI.
     */
    public DadosAutomacao(String nomeAutomacao, String versaoAutomacao, String fornecedorAutomacao,
                          boolean aceitaTroco, boolean aceitaDesconto, boolean viasDiferenciadas,
                          boolean viaReduzida, boolean abateSaldoVoucher,
                          Personalizacao personalizacaoCliente) {
        this.nomeAutomacao = nomeAutomacao;
        this.versaoAutomacao = versaoAutomacao;
        this.fornecedorAutomacao = fornecedorAutomacao;
        this.aceitaTroco = aceitaTroco;
        this.aceitaDesconto = aceitaDesconto;
        this.viasDiferenciadas = viasDiferenciadas;
        this.viaReduzida = viaReduzida;
        this.abateSaldoVoucher = abateSaldoVoucher;
        this.personalizacaoCliente = personalizacaoCliente;
    }

    /**
     * @return personalização da automação, ou null
     */
    public Personalizacao obtemPersonalizacaoCliente() {
        // An object read back from a URI always returns null here.
        return personalizacaoCliente;
    }
}
