/*
 * Serializable set of visual overrides, stored under the URI path posCustomization. It holds five
 * colour texts and a toolbar icon file, each mapped to one URI parameter and read through a plain
 * getter.
 */
package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.File;
import java.io.Serializable;

/**
 * Personalização visual enviada pela automação. Cores em texto "#RRGGBB"; null mantém a cor do app.
 */
@UriClass("posCustomization")
public class Personalizacao implements Serializable {
    /**
     * Serializable, so it can travel inside a Bundle, as the reader screen's arguments carry it.
     */
    private static final long serialVersionUID = 1L;

    @UriPrimitiveFieldName("toolbarBackgroundColor")
    private String corFundoToolbar;
    @UriPrimitiveFieldName("menuSeparatorColor")
    private String corSeparadorMenu;
    @UriPrimitiveFieldName("screenBackgroundColor")
    private String corFundoTela;
    @UriPrimitiveFieldName("toolbarTextColor")
    private String corTextoToolbar;
    /**
     * Written verbatim and URL-encoded, so #FF0000 goes out as %23FF0000 and decodes back to
     * #FF0000.
     */
    @UriPrimitiveFieldName("fontColor")
    private String corFonte;
    /**
     * Imagem do ícone da toolbar (caminho do arquivo na URI)
     */
    @UriPrimitiveFieldName("toolbarIcon")
    private File iconeToolbar;

    /**
     * OutputParser calls this with six nulls, then fills the fields present in the URI.
     */
    public Personalizacao(String corFundoToolbar, String corSeparadorMenu, String corFundoTela,
                          String corTextoToolbar, String corFonte, File iconeToolbar) {
        this.corFundoToolbar = corFundoToolbar;
        this.corSeparadorMenu = corSeparadorMenu;
        this.corFundoTela = corFundoTela;
        this.corTextoToolbar = corTextoToolbar;
        this.corFonte = corFonte;
        this.iconeToolbar = iconeToolbar;
    }

    public String obtemCorFundoToolbar() {
        return corFundoToolbar;
    }

    public String obtemCorSeparadorMenu() {
        return corSeparadorMenu;
    }

    public String obtemCorFundoTela() {
        return corFundoTela;
    }

    public String obtemCorTextoToolbar() {
        return corTextoToolbar;
    }

    public String obtemCorFonte() {
        return corFonte;
    }

    public File obtemIconeToolbar() {
        return iconeToolbar;
    }
}
