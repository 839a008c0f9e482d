/*
 * Works out the pinpad's USB connection type from the vendor ids of the devices listed by
 * Robolectric's UsbManager shadow. attach registers a fake UsbDevice at a port name, and whether
 * permission is granted for it. Serial.iniciaModuloSerial builds its serial device class from that
 * type. When permission is missing, validaTipoConexaoUSB waits for the permission broadcast, and a
 * broadcast without the grant ends the wait with NONE.
 */
package br.com.talrezo.posplug.serial

import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import br.com.lanranex.waitFor
import br.com.talrezo.posplug.pinembarcado.SerialExtendedFactory
import java.util.concurrent.FutureTask
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DispositivoUsbTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Plugs in a device of this vendor in place of the one before on its port, permission given or not. */
    private fun attach(vendorId: Int, port: String = "/dev/bus/usb/001/002", granted: Boolean = true) {
        // UsbDevice has no usable public constructor here, so the shadow creates the instance and
        // its name and vendor are set by reflection.
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", port)
        ReflectionHelpers.setField(device, "mVendorId", vendorId)
        // granted decides whether the shadow reports permission for the device.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, granted)
    }

    @Test
    fun usbPinpadLinkFollowsTheAttachedPinpad() {
        // A Verifone pinpad gives the older serial device class.
        attach(DispositivoUsb.VERIFONE.idEnum)
        Serial.iniciaModuloSerial(SerialTypes.USB, app, SerialExtendedFactory())
        assertTrue(Serial.getSerialDevice() is OldUsbSerialDevice)
        // Re-attaching on the same default port replaces the Verifone device, and the next start
        // picks the newer class for a Gertec pinpad.
        attach(DispositivoUsb.GERTEC.idEnum)
        Serial.iniciaModuloSerial(SerialTypes.USB, app, SerialExtendedFactory())
        assertTrue(Serial.getSerialDevice() is NewUsbSerialDevice)
    }

    @Test
    fun typeComesFromTheVendorId() {
        // With no device listed the type is NONE.
        assertEquals(USBType.NONE, DispositivoUsb.validaTipoConexaoUSB(app))
        mapOf(
            DispositivoUsb.VERIFONE.idEnum to USBType.OLD_USB,
            DispositivoUsb.INGENICO.idEnum to USBType.OLD_USB,
            DispositivoUsb.SAGEM.idEnum to USBType.USB, // sold as Ingenico
            DispositivoUsb.PAX.idEnum to USBType.PAX_USB
        ).forEach { (vendorId, type) ->
            attach(vendorId)
            // Every attach reuses the default port, so only the pinpad just attached is listed.
            assertEquals(type, DispositivoUsb.validaTipoConexaoUSB(app))
        }
    }

    @Test
    fun thePinpadIsFoundAmongOtherDevicesAndADeniedPermissionEndsTheWait() {
        attach(0x046d) // a keyboard, listed before the pinpad
        attach(DispositivoUsb.VERIFONE.idEnum, "/dev/bus/usb/001/003", granted = false)
        // The detection blocks while it waits for permission, so it runs on a daemon thread that
        // cannot keep the test JVM alive.
        val type = FutureTask { DispositivoUsb.validaTipoConexaoUSB(app) }
        thread(isDaemon = true) { type.run() }
        // The user denies the pinpad: the permission broadcast comes back without the permission
        waitFor { app.sendBroadcast(Intent("br.com.talrezo.Aplicacao.USB_PERMISSION")); type.takeIf { it.isDone } }
        assertEquals(USBType.NONE, type.get())
        // Granting on the same port replaces the denied entry, and the detection then finds the
        // pinpad without waiting.
        attach(DispositivoUsb.VERIFONE.idEnum, "/dev/bus/usb/001/003")
        assertEquals(USBType.OLD_USB, DispositivoUsb.validaTipoConexaoUSB(app))
    }
}
