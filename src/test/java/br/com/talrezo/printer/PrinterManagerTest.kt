/*
 * Checks how PrinterManager.getPrinter chooses a printer from Build.MODEL. Under Robolectric's own
 * model it returns the simulated printer. ShadowBuild sets other models, and Robolectric resets
 * them between tests.
 */
package br.com.talrezo.printer

import br.com.talrezo.printersimulado.PrinterSimulado
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class PrinterManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thisHostGetsTheSimulatedPrinter() {
        assertTrue(PrinterManager.getPrinter(app, null) is PrinterSimulado)
    }

    @Test
    fun moduleFollowsTheModel() {
        // A listed model with no printer of its own
        ShadowBuild.setModel("DEFAULT")
        // The "DEFAULT" model is mapped to the simulated printer.
        assertTrue(PrinterManager.getPrinter(app, null) is PrinterSimulado)
        // Spaces and hyphens dropped: a known POS, whose printer module this build lacks
        ShadowBuild.setModel("GPOS 700-X")
        // An IllegalArgumentException, rather than a fallback printer.
        assertThrows(IllegalArgumentException::class.java) { PrinterManager.getPrinter(app, null) }
    }
}
