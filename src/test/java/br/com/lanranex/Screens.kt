/*
 * Robolectric helpers shared by the UI tests: waiting on the main looper, finding shown views and
 * fragments, tapping keypads, and building and reading the Intents exchanged with a calling app.
 * waitFor is the base the other waits build on; a null from its lambda means keep waiting, so
 * boolean conditions are mapped to null with takeIf. shown relies on isShown, which also needs
 * every ancestor visible and the view attached to a window. The get operator reads a private field
 * by reflection: the name must match a declared field exactly or getDeclaredField throws
 * NoSuchFieldException, and primitive fields come back boxed.
 */
package br.com.lanranex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.parser.OutputParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, letting background work land, until [get] gives a value. The main clock
 * moves with the wait, so delays on the main thread (the receptor's pause between stages) end.
 */
fun <T> waitFor(get: () -> T?): T {
    // Thirty seconds of wall time; once they pass, error throws IllegalStateException.
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        get()?.let { return it }
        // The real sleep gives background threads time to post their results to the main looper.
        Thread.sleep(20)
    }
    error("timed out")
}

/** The view with [id] on the activity's screen, if it is shown. */
fun <T : View> Activity.shown(id: Int): T? =
    findViewById<T>(id)?.takeIf { it.isShown }

/** The first fragment of class [c] whose view is up, searched depth-first from [fm]. */
fun <T> find(fm: FragmentManager, c: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
    // A matching fragment whose view is not up is searched into rather than returned, and
    // fragments not added are skipped.
    if (c.isInstance(it) && it.view != null) c.cast(it) else if (it.isAdded) find(it.childFragmentManager, c) else null
}

/**
 * Reified, so the class can be passed to find; it waits under the same thirty-second limit.
 */
inline fun <reified T : Fragment> FragmentActivity.waitForFragment(): T =
    waitFor { find(supportFragmentManager, T::class.java) }

/** Another app's request by URI (app://payment/input?[query]), as the automation library sends it. */
fun automation(query: String): Intent =
    Intent("br.com.talrezo.interfaceautomacao.SERVICO", Uri.parse("app://payment/input?$query"))
        .putExtra("package", "com.example.caller")

/** Taps the keys of a keypad (layout_ppcomp_pin) under this view: digits, then confirm. */
fun View.typeOnKeypad(digits: String) = (digits.map { "keyboardBtn$it" } + "keyboardBtnConfirm").forEach {
    // Keys are looked up by name, so each character needs a keyboardBtn view of its own; empty
    // digits tap confirm alone.
    findViewById<View>(resources.getIdentifier(it, "id", context.packageName)).performClick()
}

/** The Intent the app sent back to the caller, read as the caller's SaidaTransacao. */
fun output(): Pair<Intent, SaidaTransacao> {
    // The reply is the next activity the app starts, taken from the shadow application.
    val sent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    return sent to OutputParser(sent.dataString, null).getObject(SaidaTransacao::class.java)
}

/** A field of the caller's SaidaTransacao (the app itself only writes them). */
operator fun SaidaTransacao.get(campo: String): Any? =
    javaClass.getDeclaredField(campo).apply { isAccessible = true }.get(this)
