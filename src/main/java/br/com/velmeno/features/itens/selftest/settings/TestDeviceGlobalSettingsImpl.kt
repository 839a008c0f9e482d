/*
 * Fills the device-info contract from Android Build fields, the wlan0 network interface and the
 * telephony services, recomputing each value on every read because every property is a getter.
 * Values this device cannot supply, and lookups that fail or yield null, return the localized
 * nao_aplicavel string. Hilt injects the application context, but setScreenBrightness needs an
 * Activity passed in.
 */
package br.com.velmeno.features.itens.selftest.settings

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import br.com.velmeno.features.R

import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.NetworkInterface
import java.util.Collections

import javax.inject.Inject

class TestDeviceGlobalSettingsImpl @Inject constructor(
    @ApplicationContext val context: Context
) : AbstractTestDeviceGlobalSettings() {
    override val firmware: String
        get() = context.getString(R.string.nao_aplicavel)

    override val buildNumber: String
        get() = Build.VERSION.INCREMENTAL

    override val serial: String
        @SuppressLint("HardwareIds")
        get() =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getString(R.string.nao_aplicavel)
        } else {
            Build.SERIAL
        }

    override val model: String
        get() = Build.MODEL

    override val bootVersion: String
        get() = Build.BOOTLOADER

    override val partNumber: String
        get() = context.getString(R.string.nao_aplicavel)

    override val customerId: String
        get() = context.getString(R.string.nao_aplicavel)

    override val appVersion: String
        get() = context.getString(R.string.nao_aplicavel)

    override val PCIVersion: String
        get() = context.getString(R.string.nao_aplicavel)

    /**
     * contentToString gives a bracketed list, e.g. [arm64-v8a, armeabi-v7a].
     */
    override val ABI: String
        get() = Build.SUPPORTED_ABIS.contentToString()

    override val buildVersion: String
        get() = Build.VERSION.INCREMENTAL

    override val basebandVersion: String
        get() = Build.getRadioVersion()

    override val buildFingerprint: String
        get() = Build.FINGERPRINT

    override val androidVersion: String
        get() = Build.VERSION.RELEASE

    // Hardware address of the wlan0 interface, formatted as colon-separated hex bytes
    override val mac: String
        @SuppressLint("HardwareIds")
        get() =try {
            // The interface name match ignores case, and each byte becomes two uppercase hex
            // digits, so bytes 0x0A and 0xFF give 0A:FF; no interface or no address falls to the
            // not-applicable text.
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .firstOrNull { it.name.equals("wlan0", true) }?.hardwareAddress
                ?.joinToString(":") { "%02X".format(it) }
                ?: context.getString(R.string.nao_aplicavel)
        } catch (e: Exception) {
            // Any exception during enumeration is logged and yields the not-applicable text.
            e.printStackTrace()
            context.getString(R.string.nao_aplicavel)
        }

    override fun disableNavBar() {}

    /**
     * Any Context that is not an Activity throws ClassCastException; the attributes must be
     * written back for the window to apply the new brightness.
     */
    override fun setScreenBrightness(context: Context, brightness: Int) =
        (context as Activity).window?.attributes!!.run {
            screenBrightness = brightness.toFloat()
            context.window?.attributes = this
        }

    override fun enableNavBar() {}

    override val IMSI
        @SuppressLint("HardwareIds")
        get() = when {
            // On Q and up, joins the MCC and MNC of the first active subscription, e.g. 123 and 45
            // give 12345.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
                    as SubscriptionManager).activeSubscriptionInfoList?.firstOrNull()?.run {
                "$mccString$mncString"
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                // Below Q, subscriberId needs READ_PHONE_STATE, so a denied permission returns
                // null, which the final elvis turns into the not-applicable text.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    (context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
                            as TelephonyManager).subscriberId
                } else {
                    null
                }
            }
            else -> null
        } ?: context.getString(R.string.nao_aplicavel)
}
