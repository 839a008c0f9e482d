/*
 * Checks how PGWebReceptorImpl turns library callbacks into TransactionData items on its flow. An
 * item equal to the one emitted just before it is dropped, except for hardware-test requests,
 * which are always kept. A display sent before the end result reaches a later collector ahead of
 * it; this is checked 200 times to catch ordering that only sometimes goes wrong.
 */
package br.com.velmeno.core.domain

import br.com.velmeno.payment.model.DataType
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.velmeno.payment.model.TransactionData
import br.com.velmeno.payment.model.TransactionResult
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PGWebReceptorImplTest {

    @Test
    fun anItemEqualToTheLastEmittedIsDroppedButAHardwareTestIsNot() = runBlocking {
        val receptor = PGWebReceptorImpl()
        val got = Collections.synchronizedList(mutableListOf<TransactionData>())
        // Collects on Default, away from runBlocking's thread, so the list is synchronized.
        val collector = launch(Dispatchers.Default) { receptor.flow.collect { got.add(it) } }
        // Polls every 10 ms and throws a timeout exception after 10 s.
        suspend fun until(done: () -> Boolean) = withTimeout(10_000) { while (!done()) delay(10) }

        val menu = Menu("ESCOLHA", listOf("A"), listOf("1"))
        receptor.onMenuReceive(menu)
        receptor.onMenuReceive(menu)
        // The menu must be through before the hardware requests are sent.
        until { got.isNotEmpty() }
        receptor.onHardwareTestRequest()
        receptor.onHardwareTestRequest()
        until { got.count { it.dataType == DataType.HW_TEST } == 2 }
        // runBlocking waits for its child coroutines, so the endless collector must be cancelled
        // before it can return.
        collector.cancel()

        assertEquals(TransactionData(DataType.MENU, menu = menu), got.first())
        // Equal neighbours would be a repeat that got through
        assertTrue(got.zipWithNext().none { (a, b) -> a == b && a.dataType != DataType.HW_TEST })
    }

    @Test
    fun theLibrarysLastDisplayReachesTheFlowBeforeTheResult() = runBlocking {
        repeat(200) {
            val receptor = PGWebReceptorImpl()
            receptor.onDisplayReceive(DisplayMessage("PROCESSANDO..."))
            receptor.onFinishReceive(TransactionResult(0, "TRANSACAO APROVADA", null), null)
            // first() subscribes only after both calls, so the flow must still hold the display
            // for the collector.
            assertEquals(DataType.DISPLAY, withTimeout(5_000) { receptor.flow.first() }.dataType)
        }
    }
}
