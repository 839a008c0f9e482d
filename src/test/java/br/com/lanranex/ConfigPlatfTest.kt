/*
 * Checks the device readings ConfigPlatf reports (battery, brightness, storage) and its telemetry
 * counters, both read straight from an instance and shown on screen by the app's configuration
 * operation. Device state is staged through a sticky battery broadcast, the system brightness
 * setting and registered StatFs stats. Telemetry getters read and clear their counter, so
 * assertions must follow the exact order of reads.
 */
package br.com.lanranex

import android.content.Intent
import android.os.BatteryManager.*
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.ui.activity.MainActivity
import br.com.velmeno.core.domain.ApnImpl
import br.com.velmeno.core.domain.TelemetriaImpl
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.payment.pwdata.PWOPER
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class ConfigPlatfTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on the same application context as the running app, so it sees the counters the app's
     * own actions update; telemetria is set because the getTelemetria reads go through it, as the
     * second test shows by writing into it directly.
     */
    private val config = ConfigPlatf(app).apply { telemetria = TelemetriaImpl(app); apn = ApnImpl(app) }

    /**
     * Sticky, so a later query for ACTION_BATTERY_CHANGED gets this intent with no receiver
     * registered beforehand; each call replaces the last one, so extras not passed are absent.
     */
    private fun battery(vararg extras: Pair<String, Any>) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            // putExtra overloads are chosen at compile time, so each Any is cast to the type it
            // holds; a value that is neither Int nor Boolean fails with ClassCastException.
            extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v as Boolean) }
        })

    /**
     * Raw system brightness on the 0 to 255 scale; the readings report it as a percentage.
     */
    private fun brightness(value: Int) = Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, value)

    @Test
    fun configOperationShowsTheReadingsAndTheCountedEvents() {
        battery(EXTRA_VOLTAGE to 4500, EXTRA_STATUS to BATTERY_STATUS_DISCHARGING, EXTRA_PLUGGED to 0, EXTRA_TEMPERATURE to 357)
        brightness(128)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 250)
        // Setting up MainActivity is the open that aberturas 1 reflects later.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[PGWebViewModel::class.java]
        // Only text on a shown view counts, so a hidden big message left from an earlier screen is
        // never taken for the new one.
        fun text() = activity.shown<TextView>(R.id.display_message_big)?.text?.toString()
        // Waits until the key is on screen before clicking, since the keypad only appears once the
        // operation reaches it.
        fun click(id: Int) = waitFor { activity.shown<View>(id) }.performClick()

        // Opened without animation; this opening is the menu 1 counted later.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // The amount is given, so the keypad that follows is the PIN step; this sale is the vendas
        // 1 counted later.
        vm.startOperation(PWOPER.SALE, "1000")
        listOf(R.id.keyboardBtn1, R.id.keyboardBtn2, R.id.keyboardBtn3, R.id.keyboardBtn4, R.id.keyboardBtnConfirm).forEach(::click)
        // Waiting for the approval screen makes sure the sale has ended before the configuration
        // operation starts.
        waitFor { text()?.takeIf { it.startsWith("Transacao aprovada") } }

        // A thread of the app dies
        thread { error("falha") }.join()
        vm.startOperation(PWOPER.CONFIG)
        // Bateria 3 is 1 for 4500 mV out of range plus 2 for discharging; temperature 357 tenths
        // of a degree gives 35; brilho 50% is 128 of 255, truncated; disco 1024000 is the 250
        // available blocks times the shadow's 4096-byte block.
        val shown = waitFor { text()?.takeIf { it.startsWith("Bateria") } }
        // Screens so far: home, the sale's value screen, its result; one open, one sale, one drawer opening, one exception
        assertTrue(shown, shown.startsWith(
            "Bateria 3 temperatura 35 fonte 3\nbrilho 50%\nsom 0\ndisco 1024000\n" +
                "telemetria vendas 1 menu 1 aberturas 1 telas 3 excecoes 1\npgweblib"
        ))
        // Read by the library (exceptions once it confirms sending them), each counter is back to 0
        with(config) {
            assertEquals(
                listOf(0, 0, 0, 0),
                listOf(getTelemetriaEndedSell(), getTelemetriaLateralMenu(), getTelemetriaFirstOpen(), getTelemetriaAppException())
            )
        }
    }

    @Test
    fun batteryBitsTemperatureAndPowerSource() {
        // Before any battery broadcast there is no sticky intent, so status and temperature read
        // -1 and the source reads 0.
        assertEquals(listOf(-1, -1, 0), listOf(config.batteryStatus, config.batteryTemperature, config.batteryPowerSource))
        // Voltage out of 3000..4400 mV: 1; not charging nor full: 2; charging unplugged: 4
        battery(EXTRA_VOLTAGE to 4500, EXTRA_STATUS to BATTERY_STATUS_DISCHARGING, EXTRA_PLUGGED to BATTERY_PLUGGED_USB, EXTRA_TEMPERATURE to 357)
        // 3 is 1 for 4500 mV plus 2 for discharging; 357 tenths truncate to 35; USB gives source
        // 2.
        assertEquals(listOf(3, 35, 2), listOf(config.batteryStatus, config.batteryTemperature, config.batteryPowerSource))
        battery(EXTRA_VOLTAGE to 3800, EXTRA_STATUS to BATTERY_STATUS_CHARGING, EXTRA_PLUGGED to 0, EXTRA_TEMPERATURE to -5)
        // 3800 mV is in range and charging while unplugged sets only 4; -5 tenths truncate to 0;
        // plugged 0 gives source 3.
        assertEquals(listOf(4, 0, 3), listOf(config.batteryStatus, config.batteryTemperature, config.batteryPowerSource))
        // Overheat or dead: 8; over 500 cycles: 16; low: 32. Wireless counts as mains
        battery(
            EXTRA_VOLTAGE to 4400, EXTRA_STATUS to BATTERY_STATUS_FULL, EXTRA_PLUGGED to BATTERY_PLUGGED_WIRELESS,
            EXTRA_HEALTH to BATTERY_HEALTH_DEAD, EXTRA_CYCLE_COUNT to 501, EXTRA_BATTERY_LOW to true
        )
        // Full and 4400 mV add nothing, so 56 is 8 + 16 + 32; no temperature extra gives -1;
        // wireless gives source 1.
        assertEquals(listOf(56, -1, 1), listOf(config.batteryStatus, config.batteryTemperature, config.batteryPowerSource))
        battery(EXTRA_VOLTAGE to 2999, EXTRA_STATUS to BATTERY_STATUS_CHARGING, EXTRA_PLUGGED to BATTERY_PLUGGED_DOCK, EXTRA_HEALTH to BATTERY_HEALTH_OVERHEAT)
        // 9 is 1 for 2999 mV plus 8 for overheat; charging while docked adds no 4, and the dock
        // gives source 0.
        assertEquals(listOf(9, 0), listOf(config.batteryStatus, config.batteryPowerSource))
    }

    @Test
    fun brightnessPercentAndTelemetryReadAndReset() {
        // With no brightness written yet the reading is -1.
        assertEquals(-1, config.terminalBrightActive)
        // The percent is raw * 100 / 255 truncated: 128 gives 50 and 254 gives 99, not 100.
        listOf(0 to 0, 128 to 50, 254 to 99, 255 to 100).forEach { (raw, percent) ->
            brightness(raw)
            assertEquals(percent, config.terminalBrightActive)
        }

        // Written straight into the telemetria object so the getters below read known values.
        with(config.telemetria) { setEndedSell(2); setLateralMenu(3); setFirstOpen(4); setScreenView(5); setAppException(6) }
        with(config) {
            val reads = { listOf(getTelemetriaEndedSell(), getTelemetriaLateralMenu(), getTelemetriaFirstOpen(), getTelemetriaScreenView()) }
            // Each read returns the count and clears it.
            assertEquals(listOf(2, 3, 4, 5), reads())
            assertEquals(listOf(0, 0, 0, 0), reads())
            // Exceptions stay until the library confirms it sent them
            assertEquals(listOf(6, 6), listOf(getTelemetriaAppException(), getTelemetriaAppException()))
            setTelemetriaAppExeptionsSuccess()
            assertEquals(0, getTelemetriaAppException())
        }
    }
}
