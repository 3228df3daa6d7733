/*
 * Dagger takes Context from the component graph and gets ConnectivityManager and TelephonyManager
 * through the first two providers. It passes them to the monitor providers: NetworkMonitor needs
 * only the first service, VpnConnectivityMonitor needs both. No provider has a scope, so each
 * request for a monitor builds a new one and repeats the service lookups.
 */
package com.selvetia.data.di

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.selvetia.data.connectivity.NetworkMonitor
import com.selvetia.data.connectivity.VpnConnectivityMonitor
import dagger.Module
import dagger.Provides

/**
 * The system services and the connectivity monitors built on them, for ApplicationModule_*Factory.
 */
@Module
class ApplicationModule {

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun provideTelephoneManager(context: Context): TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    @Provides
    fun provideNetworkMonitor(connectivityManager: ConnectivityManager): NetworkMonitor =
        NetworkMonitor(connectivityManager)

    @Provides
    fun provideVpnConnectivityMonitor(
        connectivityManager: ConnectivityManager,
        telephonyManager: TelephonyManager,
    ): VpnConnectivityMonitor = VpnConnectivityMonitor(connectivityManager, telephonyManager)
}
