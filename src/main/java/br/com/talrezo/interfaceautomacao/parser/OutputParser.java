/*
 * Reads an object back from a URI built by InputParser. The constructor splits the query into
 * name-value pairs and decodes the values. getObject checks that the path names the target class
 * and builds an instance through its smallest constructor with default arguments. It then converts
 * and sets each annotated field whose name is present, leaving the other fields at those defaults.
 */
package br.com.talrezo.interfaceautomacao.parser;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Lê de volta uma URI montada como a do InputParser. Uma URI que não pode ser lida lança
 * IllegalArgumentException com o motivo.
 */
public class OutputParser {
    private final String uri;
    private String caminho;
    private final Map<String, String> parametros = new HashMap<>();

    public OutputParser(String uri, Context context) {
        this.uri = uri;
        // A null URI leaves everything empty, and getObject then returns null.
        if (uri == null) return;
        URI lida = URI.create(uri);
        caminho = lida.getPath();
        // No query means no parameters, so getObject returns an object that holds only constructor
        // defaults.
        if (lida.getRawQuery() == null) return;
        try {
            for (String parametro : lida.getRawQuery().split("&")) {
                // Splits at the first = only, so a value may contain =. A name without = maps to
                // empty text, and a repeated name keeps its last value. Names stay encoded; values
                // are decoded, with + read as a space.
                String[] par = parametro.split("=", 2);
                parametros.put(par[0], par.length > 1 ? URLDecoder.decode(par[1], "UTF-8") : "");
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("URI com parâmetro inválido: " + uri, e);
        }
    }

    /**
     * @return o objeto da URI, ou null quando não há URI
     */
    public <T> T getObject(Class<T> clazz) {
        if (uri == null) return null;
        String classe = clazz.getAnnotation(UriClass.class).value();
        // For SaidaTransacao the path must be exactly /output.
        if (!("/" + classe).equals(caminho))
            throw new IllegalArgumentException("URI não contém " + classe + ": " + uri);
        T objeto = novaInstancia(clazz);
        for (Field campo : clazz.getDeclaredFields()) {
            String nome = InputParser.nomeCampo(campo);
            if (nome == null || !parametros.containsKey(nome)) continue;
            String texto = parametros.get(nome);
            try {
                campo.setAccessible(true);
                campo.set(objeto, valor(campo.getType(), texto));
            } catch (Exception e) {
                throw new IllegalArgumentException("Valor inválido para " + nome + ": " + texto, e);
            }
        }
        return objeto;
    }

    /**
     * @deprecated Use <b>getObject(Class)</b>; este devolve defaultValue quando não há URI.
     */
    @Deprecated
    public <T> T getObject(Class<T> clazz, T defaultValue) {
        // defaultValue is used only when there is no URI; a URI for another class still throws.
        return uri == null ? defaultValue : getObject(clazz);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object valor(Class<?> tipo, String texto) throws Exception {
        if (tipo == Date.class) return InputParser.formatoData().parse(texto);
        if (tipo.isEnum()) return Enum.valueOf((Class) tipo, texto);
        // A non-numeric or empty text throws NumberFormatException, which getObject reports as an
        // invalid value.
        if (tipo == int.class || tipo == Integer.class) return Integer.valueOf(texto);
        if (tipo == boolean.class || tipo == Boolean.class) {
            // Only the exact words true and false pass, so True is rejected.
            if (!texto.equals("true") && !texto.equals("false")) throw new IllegalArgumentException(texto);
            return Boolean.valueOf(texto);
        }
        if (tipo == File.class) return new File(texto);
        // Any other field type, String included, takes the text as it is.
        return texto;
    }

    /** As classes da interface não têm construtor vazio: usa o menor, com valores padrão. */
    private static <T> T novaInstancia(Class<T> clazz) {
        // Picks the constructor with the fewest parameters; on a tie, the first one found is kept.
        Constructor<?> menor = null;
        for (Constructor<?> c : clazz.getDeclaredConstructors())
            if (menor == null || c.getParameterTypes().length < menor.getParameterTypes().length) menor = c;
        Class<?>[] tipos = menor.getParameterTypes();
        Object[] args = new Object[tipos.length];
        for (int i = 0; i < tipos.length; i++)
            args[i] = Array.get(Array.newInstance(tipos[i], 1), 0);
        try {
            menor.setAccessible(true);
            return clazz.cast(menor.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
