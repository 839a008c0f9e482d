/*
 * Fixed set of three password-validation destinations: pinpad, configuration or apps list.
 */
package br.com.velmeno.core.model

enum class PasswordValidationDestination {
    PINPAD,
    CONFIGURATION,
    APPS_LIST
}
