/*
 * Drives a full start under Robolectric: SplashActivity starts MainActivity, which is then built
 * from the very Intent Splash started, left to settle, optionally given a request, and dumped as
 * texts and a PNG. Settling is by fixed time rather than a condition, since the screen the app
 * reaches is not known in advance.
 */
package br.com.lanranex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: launches the app as its launcher does, waits for the screen it
 * reaches, prints that screen's visible texts and writes a PNG of it. With -Dstart.uri=<automation
 * URI> (and optionally -Dstart.extras=<name>=<value>;...) the reached app is then called the way
 * another app calls it. Not a test: run by name only (mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The Intent Splash started is taken from the shadow and reused, so MainActivity gets its
        // extras as well.
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val controller = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        settle()
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Entries without '=' are dropped; the name ends at the first '=', so a value may
            // contain more of them; every extra is a String.
            System.getProperty("start.extras").orEmpty().split(';').filter { '=' in it }.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            // MainActivity is on top (singleTop): the request reaches it as a new Intent
            controller.newIntent(intent)
            settle()
        }
        val main = controller.get()
        val root = main.window.decorView
        println("== Screen: ${main.javaClass.simpleName}")
        texts(root).forEach { println(it) }
        // start.png overrides the output path.
        val png = File(System.getProperty("start.png", "target/start-screen.png"))
        // w360dp-h640dp at xhdpi, twice the dp, gives a 720 by 1280 pixel screen; NATIVE graphics
        // mode makes the draw below produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== PNG: ${png.absolutePath}")
    }

    /**
     * 40 rounds of 50 ms run about two seconds of looper time and two of real time, for work
     * started in the background.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /**
     * Depth-first in child order; a view not VISIBLE hides its whole subtree, and blank texts are
     * left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
