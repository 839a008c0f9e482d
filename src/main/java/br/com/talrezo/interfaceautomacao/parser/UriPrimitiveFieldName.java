/*
 * Marks a text, int, boolean or File field with its URI parameter name; the value travels as its
 * string form.
 */
package br.com.talrezo.interfaceautomacao.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Nome do parâmetro da URI para texto, número, booleano ou arquivo
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface UriPrimitiveFieldName {
    String value();
}
