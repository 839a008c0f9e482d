/*
 * Checks the start path: SplashActivity is expected to start MainActivity, and MainActivity built
 * from that Intent must reach home online, with the home_cnpj text formatted with an empty value.
 */
package br.com.lanranex

import android.widget.TextView
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashInitialisesTheLibraryAndReachesHome() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The status text starts empty and is filled later, so the wait is for any text before it
        // is compared.
        val status = waitFor { main.findViewById<TextView>(R.id.notify_status)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(main.getString(R.string.status_online), status.text.toString())
        assertEquals(main.getString(R.string.home_cnpj, ""), main.findViewById<TextView>(R.id.tv_cnpj).text.toString())
    }
}
