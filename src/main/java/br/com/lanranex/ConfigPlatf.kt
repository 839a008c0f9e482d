/*
 * Answers the ConfigListener callbacks from Android system services and two injected stores, Apn
 * and Telemetria. Each battery query reads the sticky battery broadcast anew, so no state is kept
 * between calls. Telemetry getters read a counter and then zero it. APN queries pass through to
 * Apn. Several callbacks return fixed values.
 */
package br.com.lanranex

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.data.ApnSetting

import br.com.velmeno.core.interfaces.Apn
import br.com.velmeno.core.interfaces.Telemetria
import br.com.talrezo.pgweblib.entidades.ConfigListener

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ConfigPlatf @Inject constructor(@ApplicationContext private val context: Context) :
    ConfigListener {
    /**
     * Set by field injection after the constructor runs, so no callback may be invoked before Hilt
     * injects the instance; reading a lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apn: Apn

    @Inject
    lateinit var telemetria: Telemetria

    lateinit var apnSetting: ApnSetting

    /**
     * Holds the value that the last read-and-reset telemetry getter returned; the counters
     * themselves live in Telemetria.
     */
    var dadosEnviados: Int = 0


    override fun insertApn(apn: String, user: String, password: String, imsi: String): Int {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE)
        if (telephony is TelephonyManager) {
            telephony.simOperator
        }
        return 0
    }

    override fun insertApnConnected(connected: Boolean) {
        apn.setConectado(connected)
    }

    /**
     * Returns 0 only when the stored APN name equals one fixed name with case kept (ignoreCase is
     * false) and Apn reports connected; any other name, or a disconnected state, gives -1.
     */
    override fun getApnCorrect(): Int {
        val name = apn.getNameApn()
        val isAPConnected: Boolean = apn.getConectado()
        if ((name.equals(
                "C6Pay",
                false
            )) && isAPConnected
        ) {
            return 0
        }
        return -1
    }

    override fun obtemValorAPn(): String {
        // The !! throws NullPointerException when Apn holds no value, so callers get an exception
        // rather than an empty string.
        return apn.getApn()!!
    }

    override fun resetMobileNetworkStatTest() {

    }

    /**
     * Read then zero: a second call with no new events returns 0, so the caller must keep the
     * first value it gets. The three getters below follow the same pattern.
     */
    override fun getTelemetriaEndedSell(): Int {
        dadosEnviados = telemetria.getEndedSell()
        telemetria.setEndedSell(0)

        return dadosEnviados
    }

    override fun getTelemetriaLateralMenu(): Int {
        dadosEnviados = telemetria.getLateralMenu()
        telemetria.setLateralMenu(0)
        return dadosEnviados
    }

    override fun getTelemetriaFirstOpen(): Int {
        dadosEnviados = telemetria.getFirstOpen()
        telemetria.setFirstOpen(0)
        return dadosEnviados
    }

    override fun getTelemetriaScreenView(): Int {
        dadosEnviados = telemetria.getScreenView()
        telemetria.setScreenView(0)
        return dadosEnviados
    }

    /**
     * Unlike the other counters, this one is not cleared on read; it stays until
     * setTelemetriaAppExeptionsSuccess zeroes it, so a failed send can read the same count again.
     */
    override fun getTelemetriaAppException(): Int {
        return telemetria.getAppException()
    }

    override fun setTelemetriaAppExeptionsSuccess(): Int {
        telemetria.setAppException(0)
        return 0
    }

    override fun getFirmware(): String {
        return ""
    }

    override fun mobileNetworkTest() {

    }

    override fun getBatteryStatus(): Int {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything, so there is nothing to unregister afterwards.
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val intent = context.registerReceiver(null, ifilter)
        // Returns -1 when no battery broadcast is available, which is distinct from 0, meaning no
        // flag is set.
        return if (intent != null) {
            // Bit mask of problems. Example: 3800 mV, discharging, on battery, good health and not
            // low gives only 0x02, so the result is 2.
            var batteryStatus = 0

            // Battery voltage (in mV). Abnormal values are detected (well over 4400 mV (4.4 V)) or too low(below 3000 mV (3.0 V)).
            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
            // A missing extra yields -1, which is below 3000 and so also sets this bit.
            if (voltage > 4400 || voltage < 3000) {
                batteryStatus = batteryStatus or 0x00000001
            }

            // Battery charging status (on charging or battery charging is completed).
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // NOT_CHARGING, DISCHARGING, UNKNOWN and a missing status (-1) all set this bit.
            if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                batteryStatus = batteryStatus or 0x00000002
            }

            // Check battery on charging but battery is stop charging(on pause)
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // Flags a charging status reported while no power source is plugged in.
            if (plugged == 0 && status == BatteryManager.BATTERY_STATUS_CHARGING) {
                batteryStatus = batteryStatus or 0x00000004
            }

            // Health check for take damage or battery temperature rises
            val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
            if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT || health == BatteryManager.BATTERY_HEALTH_DEAD) {
                batteryStatus = batteryStatus or 0x00000008
            }

            // Battery aging detection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val cycleCount =
                    intent.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1)
                // Read only on Android 14 and later; more than 500 cycles sets 0x10, and a missing
                // extra (-1) never does.
                if (cycleCount > 500) {
                    batteryStatus = batteryStatus or 0x00000010
                }
            }

            // Battery discharge predictions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val batteryLow = intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)
                if (batteryLow) {
                    batteryStatus = batteryStatus or 0x00000020
                }
            }

            batteryStatus
        } else {
            -1
        }
    }

    override fun getBatteryTemperature(): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val intent = context.registerReceiver(null, ifilter)
        if (intent != null) {
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            // Integer division truncates: 375 (37.5 °C) becomes 37.
            if (temperature != -1) {
                // The temperature is in tenth of a degree Celsius
                return temperature / 10
            }
        }
        // -1 covers both a missing broadcast and a missing temperature extra.
        return -1
    }

    override fun getBatteryPowerSource(): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A missing battery broadcast maps to 0, the same code as an unrecognised source.
        val intent = context.registerReceiver(null, ifilter) ?: return 0

        // AC and wireless give 1, USB gives 2 and unplugged (0) gives 3; any other value,
        // including a missing extra (-1), gives 0.
        return when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
            BatteryManager.BATTERY_PLUGGED_AC,
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> 1

            BatteryManager.BATTERY_PLUGGED_USB -> 2
            0 -> 3
            else -> 0
        }
    }

    override fun getTerminalGraylevel(): Int {
        return -1
    }

    override fun getTerminalBrightActive(): Int {
        // Example: a system value of 128 gives 128 / 255 * 100 = 50.19, which truncates to 50.
        var currentBrightness = 0.0

        // Settings.System.getInt throws SettingNotFoundException when the setting is absent; any
        // exception is printed and reported as -1.
        try {
            // Obter o brilho atual do sistema (entre 0 e 255)
            currentBrightness =
                Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS
                ).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }

        // Converter o brilho para uma porcentagem
        return (currentBrightness / 255.0 * 100).toInt()
    }

    override fun getTerminalIMEI(): String {
        return "unknown"
    }

    /**
     * Returns the raw music-stream volume index, not a percentage; its upper bound depends on the
     * device (AudioManager.getStreamMaxVolume).
     */
    override fun getTerminalSoundLevel(): Int {
        // Obtenha o AudioManager
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Nível de volume do stream de mídia (música, vídeos, etc.)
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun getEspacoDisco(): Long {
        val path: String = Environment.getExternalStorageDirectory().path
        val stats = StatFs(path)
        // Free bytes available to the app, computed in Long to avoid Int overflow: for example,
        // 4096-byte blocks × 1,000 available blocks = 4,096,000 bytes.
        val blockSize: Long = stats.blockSizeLong
        // tamanho em bytes
        return blockSize * stats.availableBlocksLong
    }

    override fun getSerialNumberSimCard(): String {
        return "unknown"
    }
}
