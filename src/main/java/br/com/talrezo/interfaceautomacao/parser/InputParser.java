/*
 * Builds an app-to-app URI from one annotated object. addObject takes the class's UriClass name as
 * the path and appends each annotated, non-null field as an encoded parameter. toString then joins
 * scheme, authority, path and parameters. OutputParser reuses nomeCampo and formatoData, so both
 * sides agree on names and date text.
 */
package br.com.talrezo.interfaceautomacao.parser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Monta a URI <esquema>://<autoridade>/<UriClass>?<campo>=<valor>&... com os campos anotados de um objeto.
 * Valores em URL-encoding (UTF-8); enums pelo nome; datas em FORMATO_DATA; campos nulos ficam de fora.
 */
public class InputParser {
    static final String FORMATO_DATA = "yyyyMMddHHmmss";

    private final String esquema;
    private final String autoridade;
    /**
     * Empty until addObject runs, so toString gives only the scheme, authority and slash.
     */
    private String classe = "";
    private final StringBuilder parametros = new StringBuilder();

    public InputParser(String esquema, String autoridade) {
        this.esquema = esquema;
        this.autoridade = autoridade;
    }

    public void addObject(Object objeto) {
        // The object's class must carry UriClass. Unannotated fields, such as serialVersionUID,
        // are skipped below.
        classe = objeto.getClass().getAnnotation(UriClass.class).value();
        try {
            for (Field campo : objeto.getClass().getDeclaredFields()) {
                String nome = nomeCampo(campo);
                if (nome == null) continue;
                campo.setAccessible(true);
                Object valor = campo.get(objeto);
                if (valor == null) continue;
                // Non-date values go through String.valueOf: enums give their constant name, files
                // give their path, and booleans give true or false.
                String texto = valor instanceof Date ? formatoData().format((Date) valor) : String.valueOf(valor);
                // The first parameter opens with ? and the rest with &. A value such as Caixa 1 is
                // encoded as Caixa+1.
                parametros.append(parametros.length() == 0 ? '?' : '&')
                        .append(nome).append('=').append(URLEncoder.encode(texto, "UTF-8"));
            }
        } catch (IllegalAccessException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return esquema + "://" + autoridade + "/" + classe + parametros;
    }

    /** Nome do campo na URI, ou null quando o campo não é anotado. */
    static String nomeCampo(Field campo) {
        if (campo.isAnnotationPresent(UriPrimitiveFieldName.class))
            return campo.getAnnotation(UriPrimitiveFieldName.class).value();
        if (campo.isAnnotationPresent(UriEnumFieldName.class))
            return campo.getAnnotation(UriEnumFieldName.class).value();
        if (campo.isAnnotationPresent(UriDateFieldName.class))
            return campo.getAnnotation(UriDateFieldName.class).value();
        return null;
    }

    static SimpleDateFormat formatoData() {
        // Each call builds a fresh formatter, so no SimpleDateFormat instance is shared. Locale.US
        // keeps the digits ASCII, and strict parsing rejects a day 31 in a 30-day month.
        SimpleDateFormat formato = new SimpleDateFormat(FORMATO_DATA, Locale.US);
        formato.setLenient(false);
        return formato;
    }
}
