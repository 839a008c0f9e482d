/*
 * Drives ConnectionManagerImpl and ConnectionImpl through Robolectric's shadow
 * ConnectivityManager. The first test gives the active network one transport at a time and expects
 * the matching Connection.Type, with isConnected true for every type but UNKNOWN. The second test
 * checks that an observer leaving state() does not cut off network events to another observer that
 * is still attached.
 */
package br.com.velmeno.features.itens.connection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Observer
import br.com.velmeno.features.itens.connection.Connection.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectionManagerImplTest {

    @Test
    fun theActiveNetworksTransportGivesTypeAndConnection() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val manager = ConnectionManagerImpl(context)
        listOf(
            NetworkCapabilities.TRANSPORT_WIFI to Type.WIFI,
            NetworkCapabilities.TRANSPORT_CELLULAR to Type.CELLULAR,
            NetworkCapabilities.TRANSPORT_ETHERNET to Type.ETHERNET,
            NetworkCapabilities.TRANSPORT_VPN to Type.UNKNOWN
        ).forEach { (transport, type) ->
            val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
            // Replaces the active network's capabilities on each round, so getType sees only the
            // transport added in that round. A VPN-only network maps to UNKNOWN and counts as not
            // connected.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            assertEquals(type, manager.getType())
            assertEquals(type != Type.UNKNOWN, manager.isConnected())
        }
        // With no active default network, the manager must give UNKNOWN and not connected as a
        // pair.
        shadowOf(cm).setDefaultNetworkActive(false)
        assertEquals(Type.UNKNOWN to false, manager.getType() to manager.isConnected())
    }

    @Test
    fun aStateObserverStillHearsTheNetworkAfterAnotherOneLeaves() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val connection = ConnectionImpl(context)
        val heard = mutableListOf<Connection.State>()
        connection.state().observeForever { heard += it }
        // Second call to state(): an observer is attached to it and removed again. That removal
        // must not unregister the callback the first observer relies on.
        val other = connection.state()
        val leaving = Observer<Connection.State> {}
        other.observeForever(leaving)
        other.removeObserver(leaving)
        shadowOf(Looper.getMainLooper()).idle()
        // Discards whatever was delivered while the observers registered, so the count below
        // measures only the onAvailable event.
        heard.clear()

        // Fires every callback registered with the shadow manager, as the system does for a new
        // network. Once the looper runs, the first observer must hear exactly one state.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, heard.size)
    }
}
