/*
 * Checks that ReturnCodeImpl maps each PWRET code to its string resource and has no entry for an
 * unknown code. A second test checks that PGWebListenerImpl falls back to that message when a
 * finished transaction carries none from the library.
 */
package br.com.velmeno.payment.domain

import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import br.com.velmeno.core.domain.PGWebReceptorImpl
import br.com.velmeno.integration.domain.IntegrationInfoImpl
import br.com.velmeno.payment.R
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.PWRET
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReturnCodeImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val returnCode = ReturnCodeImpl(context)

    @Test
    fun eachCodeHasTheMessageNamedAfterItAndAnUnknownCodeNone() {
        PWRET.values().forEach {
            // Each message is the resource named PWRET_ followed by the code's name, looked up by
            // reflection on R.string; OFFMAXTABERR alone uses the PWOFF_ prefix.
            val name = if (it == PWRET.OFFMAXTABERR) "PWOFF_OFFMAXTABERR" else "PWRET_${it.name}"
            val message = context.getString(R.string::class.java.getField(name).getInt(null))
            assertEquals(it.name, message, returnCode.getMapValue(it.int))
        }
        // A code that matches no PWRET gets null rather than a default text.
        assertNull(returnCode.getMapValue(12345))
    }

    @Test
    fun aResultTheLibraryGivesNoMessageForShowsTheCodesMessage() = runBlocking {
        val lib = PGWebLibImpl(context)
        val receptor = PGWebReceptorImpl()
        // A new transaction has no results yet
        lib.newTransaction(PWOPER.NULL.byte)
        // The results were cleared, so no result message exists and the listener must take the
        // HOSTTIMEOUT text from ReturnCodeImpl.
        PGWebListenerImpl(receptor, lib, returnCode, IntegrationInfoImpl(context))
            .onTransactionFinished(PWRET.HOSTTIMEOUT.int)
        // The finish arrives through the receptor's flow; the timeout stops the test from hanging
        // if nothing is emitted.
        val finish = withTimeout(10_000) { receptor.flow.first() }
        assertEquals(context.getString(R.string.PWRET_HOSTTIMEOUT), finish.result!!.message)
    }
}
