/*
 * Handles the library's blocking self-test call. The index and value go into TestsManager before
 * the receptor is told, so the screen reads the new request. The calling thread then blocks until
 * a result code arrives on testCallChannel and returns that code to the library.
 */
package br.com.velmeno.payment.domain

import br.com.velmeno.features.model.TestsManager
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Runs one self-test asked by the library on the screens and blocks the library until its result.
 */
class TesteHardwareListenerImpl @Inject constructor(
    private val pgwebReceptor: PGWebReceptor
) : TesteHardwareListener {

    override fun onTesteHardware(indice: Int, valor: String?): Int {
        TestsManager.setTest(indice, valor)
        pgwebReceptor.onHardwareTestRequest()
        return runBlocking { pgwebReceptor.testCallChannel.receive() }
    }
}
