package br.com.velmeno.features.itens.printer

/**
 * Constant false and file-private, so only this file can read it.
 */
private val isGertec = false

private val isSunmi = false
