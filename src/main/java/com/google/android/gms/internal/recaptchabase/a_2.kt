/*
 * Supplies the factory that builds a RecaptchaGmsClient from a context, looper, settings and two
 * connection listeners.
 */
package com.google.android.gms.internal.recaptchabase

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.internal.e_2
import com.google.android.gms.common.api.internal.l_2
import recaptcha.RecaptchaGmsClient
import settings.CommonSettings

internal class a_2 :
    com.google.android.gms.common.api.a_2.a_3<RecaptchaGmsClient, com.google.android.gms.common.api.a_2.d_2.a_3>() {
    /**
     * The apiOptions argument is accepted but not passed on, so only the context, looper, settings
     * and the two listeners reach the client.
     */
    override fun b(
        context: Context,
        looper: Looper,
        commonSettings: CommonSettings,
        apiOptions: com.google.android.gms.common.api.a_2.d_2.a_3,
        connectedListener: e_2,
        connectionFailedListener: l_2
    ): RecaptchaGmsClient {
        return RecaptchaGmsClient(
            context, looper, commonSettings,
            connectedListener, connectionFailedListener
        )
    }
}
