/*
 * Exercises Serial's static block I/O against a TCP pinpad. A loopback ServerSocket plays the
 * pinpad; the library's init opens the connection that accept() returns. Writes go straight to the
 * socket, while reads return bytes already buffered before the device is read again. After each
 * test, the serial link is closed, the static device is cleared and the server is shut.
 */
package br.com.talrezo.posplug.serial

import br.com.talrezo.pgweblib.implementacao.PGWebLibImpl
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SerialTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Backlog 1 and a 5 s accept timeout, so a connection that never comes fails the test instead
     * of hanging it.
     */
    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 5000 }
    /**
     * Shared receive buffer; 16 bytes caps every read.
     */
    private val data = ByteArray(16)

    @After
    fun close() {
        Serial.HW_iSerialClose()
        // The device is static and keeps this test's context: the next test starts its own
        Serial.serialDevice = null
        server.close()
    }

    /** The library opens the TCP pinpad its settings name when it starts; this is that pinpad. */
    private fun pinpad(): Socket {
        // Selects the TCP link before init reads the settings.
        ConfigSerial(app).pinType = SerialTypes.TCP
        // ConfigSerial reads the pinpad's address from its preferences
        app.getSharedPreferences("ConfigSerial", 0).edit()
            .putString("host", "127.0.0.1").putInt("port", server.localPort).commit()
        // init is what opens the socket; accept() below returns that connection.
        PGWebLibImpl(app).init(null, null, null, null, null, false, "")
        return server.accept().apply { soTimeout = 5000 }
    }

    private fun read(millis: Long, len: Int) =
        Serial.HW_iSerialRxBlk(millis, len, data).let { if (it > 0) String(data, 0, it) else "$it" }

    @Test
    fun tcpPinpadSettingReachesASocketHere() {
        val pinpad = pinpad()
        // TxBlk returns the number of bytes sent, here 3.
        assertEquals(3, Serial.HW_iSerialTxBlk("ABC".toByteArray(), 3))
        assertEquals("ABC", String(pinpad.getInputStream().readNBytes(3)))
        pinpad.getOutputStream().write("OK".toByteArray())
        assertEquals("OK", read(5000, 16))
    }

    @Test
    fun readsTakeTheBufferBeforeTheDevice() {
        val pinpad = pinpad()
        pinpad.getOutputStream().write("0123456789".toByteArray())
        // Only 4 of the 10 bytes sent are taken; the other six stay buffered.
        assertEquals("0123", read(5000, 4))
        pinpad.getOutputStream().write("XY".toByteArray())
        // Asking for more than is left gives only what is left; the device is not read meanwhile
        assertEquals("456789", read(5000, 16))
        assertEquals("XY", read(5000, 16))
        // Nothing within the time is 0; a closed pinpad is an error
        assertEquals("0", read(50, 16))
        pinpad.close()
        assertEquals("-1", read(5000, 16))
    }
}
