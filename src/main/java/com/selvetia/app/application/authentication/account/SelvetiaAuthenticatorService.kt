/*
 * Hosts a SelvetiaAuthenticator created in onCreate and returns its iBinder to each client that
 * binds.
 */
package com.selvetia.app.application.authentication.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SelvetiaAuthenticatorService : Service() {

    /**
     * Assigned in onCreate, which Android runs before onBind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authenticator: SelvetiaAuthenticator

    override fun onBind(intent: Intent): IBinder {
        return authenticator.iBinder
    }

    override fun onCreate() {
        super.onCreate()
        authenticator = SelvetiaAuthenticator(applicationContext)
    }
}
