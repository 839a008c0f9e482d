/*
 * Groups printer exceptions; the unsupported format one carries a fixed Portuguese message and no
 * cause.
 */
package br.com.velmeno.features.itens.printer

object PrinterExceptions {
    class PrinterUnsupportedFormatException : Exception("Formato de impressão não suportado")
}
