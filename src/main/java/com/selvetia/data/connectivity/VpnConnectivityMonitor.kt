/*
 * Decides whether a VPN or region error should block the app. This applies only to MelBet builds
 * on real devices. The check combines VPN transport on the active network with the mobile
 * network's country code.
 */
package com.selvetia.data.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.constants.AllowedCountryUtils
import com.selvetia.data.system.Device
import java.util.Locale

class VpnConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager,
) {

    /**
     * Recomputed on every read. A VPN or a disallowed country gives true, and emulators and
     * non-MelBet builds always give false.
     */
    val showMelBetVpnError: Boolean
        get() = if (Device.isEmulator) {
            false
        } else {
            if (BuildConfigApp.isMelBet) {
                val isBlockingResult = isVpnEnabled() || !isCountryAllowed()
                isBlockingResult
            } else {
                false
            }
        }

    private fun isCountryAllowed(): Boolean {
        val code = telephonyManager.networkCountryIso
        // A null or empty country code is treated as allowed.
        return if (!code.isNullOrEmpty()) {
            // Uppercased before lookup, so "gh" is matched as "GH".
            AllowedCountryUtils.ALLOWED_COUNTRY.contains(code.uppercase(Locale.getDefault()))
        } else {
            true
        }
    }

    private fun isVpnEnabled(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities are treated as no VPN.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    }
}
