/*
 * Answers whether the device currently has a usable network by delegating to one of two
 * interchangeable strategies behind a single interface.
 */
package com.selvetia.data.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ConnectedCompat {
    /**
     * Fixed to MarshMallowImpl, so isConnected always delegates there.
     */
    private val IMPL: ConnectedCompatImpl = MarshMallowImpl

    fun isConnected(connectivityManager: ConnectivityManager): Boolean =
        IMPL.isConnected(connectivityManager)

    interface ConnectedCompatImpl {
        fun isConnected(connectivityManager: ConnectivityManager): Boolean
    }

    object BaseImpl : ConnectedCompatImpl {
        @Suppress("Deprecation")
        override fun isConnected(connectivityManager: ConnectivityManager): Boolean {
            // No active network info counts as disconnected.
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    object MarshMallowImpl : ConnectedCompatImpl {
        override fun isConnected(connectivityManager: ConnectivityManager): Boolean {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Missing capabilities mean disconnected; otherwise only the internet capability is
            // checked, not whether it was validated.
            return if (networkCapabilities == null) {
                false
            } else {
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
    }
}
