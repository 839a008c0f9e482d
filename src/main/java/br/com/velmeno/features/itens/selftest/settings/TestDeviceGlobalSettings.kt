/*
 * Defines device facts exposed as strings, from build and radio details to network and subscriber
 * identifiers, plus calls that toggle the navigation bar and set screen brightness.
 */
package br.com.velmeno.features.itens.selftest.settings

import android.content.Context

interface TestDeviceGlobalSettings {
    val model: String
    val buildVersion: String
    val buildFingerprint: String
    val firmware: String
    val androidVersion: String
    val PCIVersion: String
    val mac: String
    val basebandVersion: String
    val buildNumber: String
    val customerId: String
    val partNumber: String
    val appVersion: String
    val serial: String
    val bootVersion: String
    val ABI: String
    val IMSI: String
    fun disableNavBar()
    fun enableNavBar()
    fun setScreenBrightness(context: Context, brightness: Int)
}
