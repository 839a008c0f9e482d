package br.com.talrezo.posplug.serial

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import br.com.talrezo.posplug.pinembarcado.SerialExtendedFactory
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

    /** Plugs in a pinpad of this vendor in place of the one before (same port), permission given. */
    private fun attach(vendorId: Int) {
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(device, "mVendorId", vendorId)
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
    }

    @Test
    fun usbPinpadLinkFollowsTheAttachedPinpad() {
        attach(0x11ca)
        Serial.iniciaModuloSerial(SerialTypes.USB, app, SerialExtendedFactory())
        assertTrue(Serial.getSerialDevice() is OldUsbSerialDevice)
        attach(0x1753)
        Serial.iniciaModuloSerial(SerialTypes.USB, app, SerialExtendedFactory())
        assertTrue(Serial.getSerialDevice() is NewUsbSerialDevice)
    }

    @Test
    fun typeComesFromTheVendorId() {
        assertEquals(USBType.NONE, DispositivoUsb.validaTipoConexaoUSB(app))
        mapOf(
            0x11ca to USBType.OLD_USB, // Verifone
            0xb00 to USBType.OLD_USB, // Ingenico
            0x79b to USBType.USB, // Sagem, though sold as Ingenico
            0x1234 to USBType.PAX_USB
        ).forEach { (vendorId, type) ->
            attach(vendorId)
            assertEquals(type, DispositivoUsb.validaTipoConexaoUSB(app))
        }
    }
}
