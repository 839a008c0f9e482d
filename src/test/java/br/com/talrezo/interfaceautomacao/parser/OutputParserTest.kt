/*
 * Checks that InputParser and OutputParser agree on a URI form. InputParser writes an object's
 * fields as query parameters under a path named after the object's kind, and OutputParser reads
 * them back into a new instance. Values a field cannot take make getObject throw
 * IllegalArgumentException naming the parameter and the raw value. A path other than the one asked
 * for, or a broken percent escape, is refused as well.
 */
package br.com.talrezo.interfaceautomacao.parser

import br.com.lanranex.get
import br.com.talrezo.interfaceautomacao.DadosAutomacao
import br.com.talrezo.interfaceautomacao.EntradaTransacao
import br.com.talrezo.interfaceautomacao.Operacoes
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class OutputParserTest {

    /**
     * Builds the URI with scheme "app" and host "payment"; addObject chooses the path, "input" for
     * an EntradaTransacao.
     */
    private fun uri(objeto: Any) = InputParser("app", "payment").apply { addObject(objeto) }.toString()

    @Test
    fun whatInputParserWritesOutputParserReadsBack() {
        // Holds characters that are special in URIs (&, =, ?, +, %, /, #) and non-ASCII letters.
        // Reading back the same text shows they are encoded and decoded.
        val texto = "Pedido #1 & 2 = R$ 10,00 ção/?+%"
        // GregorianCalendar months count from 0, so 1 is February. The date is 29 February 2024,
        // 15:30:45, a leap day kept to the second.
        val data = GregorianCalendar(2024, 1, 29, 15, 30, 45).time
        val entrada = EntradaTransacao(Operacoes.CANCELAMENTO, texto).informaNumeroParcelas(12)
            .informaDataHoraTransacaoOriginal(data).informaValorTotal("1000")
        val escrita = uri(entrada)
        assertTrue(escrita, escrita.startsWith("app://payment/input?"))

        val lida = OutputParser(escrita, null).getObject(EntradaTransacao::class.java)
        assertEquals(texto, lida.obtemIdTransacaoAutomacao())
        assertEquals(Operacoes.CANCELAMENTO, lida.obtemOperacao())
        assertEquals(12, lida.obtemNumeroParcelas())
        assertEquals(data, lida.obtemDataHoraTransacaoOriginal())
        assertEquals("1000", lida.obtemValorTotal())
        // Fields the URI does not carry keep the class's defaults
        assertEquals("986", lida.obtemCodigoMoeda())

        // A negative result code also survives the round trip.
        val saida = OutputParser(uri(SaidaTransacao().informaResultadoTransacao(-55)), null)
            .getObject(SaidaTransacao::class.java)
        assertEquals(-55, saida["resultadoTransacao"])
    }

    @Test
    fun aUriThatDoesNotParseIsRefusedWithTheReason() {
        fun erro(uri: String, classe: Class<*>) =
            assertThrows(IllegalArgumentException::class.java) { OutputParser(uri, null).getObject(classe) }.message

        // Parameter names in the URI are English, such as installments or operation, and the
        // message quotes the raw value that failed.
        assertEquals("Valor inválido para installments: tres",
            erro("app://payment/input?installments=tres", EntradaTransacao::class.java))
        assertEquals("Valor inválido para operation: COMPRA",
            erro("app://payment/input?operation=COMPRA", EntradaTransacao::class.java))
        // Month 13 is refused, so the date is not rolled over into the next year.
        assertEquals("Valor inválido para originalTransactionDateTime: 20241301000000",
            erro("app://payment/input?originalTransactionDateTime=20241301000000", EntradaTransacao::class.java))
        // The same check holds for the posData path and its boolean fields.
        assertEquals("Valor inválido para acceptsCashback: sim",
            erro("app://payment/posData?acceptsCashback=sim", DadosAutomacao::class.java))
        assertEquals("URI não contém input: app://payment/output?amount=1",
            erro("app://payment/output?amount=1", EntradaTransacao::class.java))
        // %zz is not a valid escape, so the constructor throws before getObject is ever reached.
        assertThrows(IllegalArgumentException::class.java) { OutputParser("app://payment/input?amount=%zz", null) }
    }
}
