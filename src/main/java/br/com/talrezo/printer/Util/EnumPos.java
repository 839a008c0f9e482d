package br.com.talrezo.printer.Util;

/**
 * EnumPos
 * Dados o Modelo que ira ser executado e utilizado pelo aplicativo.
 *
 * <p>
 * {@link Build}  Por esse recurso detectamos o POS atual.
 */

public enum EnumPos {

    A920(1, "A920"),
    APOSA8OVS(2, "APOSA8OVS"),
    VerifoneCarbon10(3, "VerifoneCarbon10"),
    GPOS700(4, "GPOS700"),
    N910(5, "N910"),
    WIZARPOSQ2(6, "WIZARPOSQ2"),
    EP5855(7, "EP5855"),
    X990(8, "X990"),
    DEFAULT(9, "DEFAULT"),
    GPOS700X(10, "GPOS700X"),
    GPOS780(11, "GPOS780"),
    GPOS720(12, "GPOS720"),
    NEW9220(13, "NEW9220"),
    P3HB(14, "P3HB"),
    P2A11(15, "P2A11"),
    P3H(16, "P3H");

    private final int idPos;
    private final String namePos;

    /**
     * namePos must stay equal to the constant name, because PrinterManager passes any value
     * accepted by existeIntegracao to EnumPos.valueOf.
     */
    EnumPos(int idPos, String name) {
        this.idPos = idPos;
        this.namePos = name;
    }

    /**
     * Se o nome de uma ID específica corresponde a um dos valores EnumPOS,
     * então retornaremos verdadeiro, caso contrário, retornaremos false.
     * {@link String} No qual eh o nome de uma ID específica.
     *
     * @return boleano
     * verdadeiro - Dado encontrado.
     * falso - Dados não encontrados.
     */
    public static boolean existeIntegracao(String modelo) {
        // This is an exact, case-sensitive comparison against namePos; a null argument returns
        // false.
        for (EnumPos pos : values()) {
            if (pos.namePos.equals(modelo)) {
                return true;
            }
        }
        return false;
    }
}
