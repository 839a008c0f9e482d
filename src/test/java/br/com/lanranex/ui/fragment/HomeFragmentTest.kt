/*
 * Checks that the home status line follows connectivity: offline when the activity starts without
 * an active default network, online once a network is reported to the callbacks the app
 * registered.
 */
package br.com.lanranex.ui.fragment

import android.net.ConnectivityManager
import android.widget.TextView
import br.com.lanranex.R
import br.com.lanranex.shown
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun withoutANetworkHomeShowsOfflineUntilOneComes() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Set before the activity exists, so the first status it shows is offline.
        shadowOf(cm).setDefaultNetworkActive(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun status(text: Int) = waitFor {
            activity.shown<TextView>(R.id.notify_status)?.takeIf { it.text == activity.getString(text) }
        }
        status(R.string.status_offline)

        shadowOf(cm).setDefaultNetworkActive(true)
        // Each callback registered so far is told of the now active network by hand.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        status(R.string.status_online)
    }
}
