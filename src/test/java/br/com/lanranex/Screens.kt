package br.com.lanranex

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, letting background work land, until [get] gives a value. The main clock
 * moves with the wait, so delays on the main thread (the receptor's pause between stages) end.
 */
fun <T> waitFor(get: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        get()?.let { return it }
        Thread.sleep(20)
    }
    error("timed out")
}

/** The view with [id] on the activity's screen, if it is shown. */
fun <T : android.view.View> android.app.Activity.shown(id: Int): T? =
    findViewById<T>(id)?.takeIf { it.isShown }
