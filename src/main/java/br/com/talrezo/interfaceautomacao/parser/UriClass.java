/*
 * Marks a class with the path name the URI parsers use. It is kept at run time because both
 * parsers read it by reflection.
 */
package br.com.talrezo.interfaceautomacao.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Nome da classe no caminho da URI (app://<autoridade>/<nome>)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UriClass {
    String value();
}
