/*
 * Marks an enum field with its URI parameter name; the value travels as the constant name.
 */
package br.com.talrezo.interfaceautomacao.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Nome do parâmetro da URI para um enum (pelo nome da constante)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface UriEnumFieldName {
    String value();
}
