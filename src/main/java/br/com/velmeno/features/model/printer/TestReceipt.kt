package br.com.velmeno.features.model.printer

/**
 * Lines printed by the printer self test
 */
class TestReceipt(val textList: List<String>)
