/*
 * Injectable class with an empty constructor and no members.
 */
package br.com.velmeno.core.domain

import javax.inject.Inject

class TermInfo @Inject constructor()
