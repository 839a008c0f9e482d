package br.com.lanranex

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, letting background work land, until [get] gives a value. */
fun <T> waitFor(get: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    error("timed out")
}
