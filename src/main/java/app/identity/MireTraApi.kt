/*
 * Defines a Play services Api named "MireTra.API" that takes no options, pairing the ClientKey in
 * noOptions with a builder that produces d_2 clients; identityApi is the value the rest of the
 * code passes to Play services.
 */
package app.identity

import android.content.Context
import android.os.Looper
import client.ClientSettings
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.identitycredentials.internal.d_2

private val noOptions: Api.ClientKey<d_2> = Api.ClientKey()

private val clientFactory =
    object : Api.AbstractClientBuilder<d_2, Api.ApiOptions.NoOptions>() {
        override fun buildClient(
            context: Context,
            looper: Looper,
            commonSettings: ClientSettings,
            apiOptions: Api.ApiOptions.NoOptions,
            connectedListener: ConnectionCallbacks,
            connectionFailedListener: OnConnectionFailedListener,
        ): d_2 {
            // apiOptions is not forwarded because NoOptions carries no data.
            return d_2(
                context,
                looper,
                commonSettings,
                connectedListener,
                connectionFailedListener,
            )
        }
    }

val identityApi = Api("MireTra.API", clientFactory, noOptions)
