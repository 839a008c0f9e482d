package br.com.talrezo.bibliotecapinpad;

/**
 * Interface de usuario que o pinpad embarcado usa para falar com o aplicativo.
 */
public interface InterfaceUsuarioPinpad {
}
