/*
 * Keeps the last toast text and its time in process-wide state, and drops repeats of that text
 * inside a two-second window.
 */
package br.com.lanranex.extensions

import android.content.Context
import android.os.SystemClock
import android.widget.Toast

/**
 * Shows a toast unless the same message was shown less than INTERVAL ms ago, so repeated taps
 * don't queue copies.
 */
object DebounceToast {
    private const val INTERVAL = 2000L
    private var lastMsg: String? = null
    private var lastTime = 0L

    fun attempt(context: Context, msg: String) {
        val now = SystemClock.elapsedRealtime()
        // A different message always shows and restarts the window. A dropped repeat leaves
        // lastTime alone, so after a show at 1000 ms, repeats at 2500 and 2999 are dropped and one
        // at 3000 shows.
        if (msg == lastMsg && now - lastTime < INTERVAL) return
        lastMsg = msg
        lastTime = now
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
