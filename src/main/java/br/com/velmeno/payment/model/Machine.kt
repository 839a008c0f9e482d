/*
 * Empty class with no state, held by TransactionListenerBase as machine.
 */
package br.com.velmeno.payment.model

class Machine
