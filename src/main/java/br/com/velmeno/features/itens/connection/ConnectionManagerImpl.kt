package br.com.velmeno.features.itens.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet

/**
 * ConnectionManager Interface implementation
 * @param context Application context
 */
@Suppress("DEPRECATION")
internal class ConnectionManagerImpl(context: Context) : ConnectionManager {
    private val manager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Matches networks with any one of these transports. It is used only for change notifications,
     * not for isConnected or getType.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()

    /**
     * The listeners registered now. The network callback is registered with the first one and
     * unregistered with the last, so the system never gets it twice.
     */
    private val connectionCallbacks = CopyOnWriteArraySet<ConnectionCallback>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() { // Usamos ConnectivityManager.NetworkCallback
        override fun onAvailable(network: Network) {
                logNetworkDetails("onAvailable", network)
            connectionCallbacks.forEach { it.onConnectionChanged() }
        }

        override fun onLost(network: Network) {
            // By now the capabilities of the lost network may be null, so the logged flags can all
            // read false.
            logNetworkDetails("onLost", network)
            connectionCallbacks.forEach { it.onConnectionChanged() }
        }

        // Only logs. Capability changes do not notify the listener.
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
                logNetworkDetails("onCapabilitiesChanged", network)
        }
    }

    override fun isConnected(): Boolean {
        return manager.isConnected()
    }

    override fun getType(): Connection.Type {
        return manager.getType()
    }

    /**
     * @param callback Callback instance
     */
    @Synchronized
    override fun registerCallback(callback: ConnectionCallback) {
        if (connectionCallbacks.add(callback) && connectionCallbacks.size == 1)
            manager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * @param callback Callback instance
     */
    @Synchronized
    override fun unregisterCallback(callback: ConnectionCallback) {
        // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
        // registered. A listener that is not registered here is ignored; catching the exception
        // means any other such unregister only prints the stack trace.
        try {
            if (connectionCallbacks.remove(callback) && connectionCallbacks.isEmpty())
                manager.unregisterNetworkCallback(networkCallback)
        }
        catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the device's Internet connection state
     * @return Device connection status
     */
    private fun ConnectivityManager.isConnected(): Boolean {
        // Connected means the active network has one of the three transports. Internet access is
        // not checked for validation here. Below API 23 the older NetworkInfo state is used
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nc = getNetworkCapabilities(activeNetwork) ?: return false
            when {
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            return activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Gets the device connection type
     * @return Connection type
     */
    private fun ConnectivityManager.getType(): Connection.Type {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If there is no active network or it has no capabilities, the type is UNKNOWN.
            val nc = getNetworkCapabilities(activeNetwork) ?: return Connection.Type.UNKNOWN
            when {
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Connection.Type.WIFI
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Connection.Type.CELLULAR
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Connection.Type.ETHERNET
                else -> Connection.Type.UNKNOWN
            }
        } else {
            when (activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> Connection.Type.WIFI
                ConnectivityManager.TYPE_MOBILE -> Connection.Type.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> Connection.Type.ETHERNET
                else -> Connection.Type.UNKNOWN
            }
        }
    }

    /**
     * Debug output only. nc is null if the network is already gone, and then every flag reads
     * false.
     */
    private fun logNetworkDetails(event: String, network: Network) {
        val nc = manager.getNetworkCapabilities(network)

        // 1. Detail Transports
        val transports = mutableListOf<String>()
        if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) transports.add("WIFI")
        if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) transports.add("CELLULAR")
        if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) transports.add("ETHERNET")
        if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) transports.add("VPN")

        // 2. Detail Capability
        val hasInternet = nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        val isValidated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } else {
            false // NET_CAPABILITY_VALIDATED only available to API 23+
        }
        // NET_CAPABILITY_NOT_ROAMING is available to API 28+
        val isNotRoaming = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) == true
        } else {
            false // If lower than API 28, we consider that it is not possible to determine roaming in this way.
        }

        val logMessage = """
            - Evento: $event
            * Network: $network
            * Transports: ${transports.joinToString(", ")}
            * hasInternet: $hasInternet
            * isValidated: $isValidated
            * isNotRoaming: $isNotRoaming
        """.trimIndent()

        Log.d("NetworkDebug", logMessage)
    }
}
