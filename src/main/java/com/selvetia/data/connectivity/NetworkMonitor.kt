/*
 * Exposes a cold flow of ConnectionData. It first emits the current connectivity, then one value
 * for each gain or loss of a validated internet network over Wi-Fi or cellular. Each collector
 * registers its own callback, and that callback is removed when collection ends. All collectors
 * share lastState, which decides hasChange.
 */
package com.selvetia.data.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

@Suppress("Deprecation")
@OptIn(ExperimentalCoroutinesApi::class)
class NetworkMonitor(private val connectivityManager: ConnectivityManager) {
    /**
     * Stays null until the first callback, so the first onAvailable reports a change while the
     * first onLost does not.
     */
    var lastState: Boolean? = null

    val isConnected = callbackFlow<ConnectionData> {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Set only after sending, so hasChange compares against the prior state; two
                // onAvailable calls in a row give true, then false.
                trySend(
                    ConnectionData(
                        hasNetwork = true,
                        hasChange = lastState != true
                    )
                )
                lastState = true
            }

            override fun onLost(network: Network) {
                trySend(
                    ConnectionData(
                        hasNetwork = false,
                        hasChange = lastState == true
                    )
                )
                lastState = false
                super.onLost(network)
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // The initial snapshot is read directly, never marked as a change, and leaves lastState
        // untouched.
        trySend(
            ConnectionData(
                hasNetwork = ConnectedCompat.isConnected(connectivityManager),
                hasChange = false
            )
        )

        connectivityManager.registerNetworkCallback(request, callback)

        // Suspends until the collector cancels, then unregisters this collector's callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
