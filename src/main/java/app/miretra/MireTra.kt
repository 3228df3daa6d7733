package app.miretra

import android.content.Context
import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient
import app.miretra.a_2

abstract class MireTra {
    companion object {
        /**
         * Creates an identity credential client for the given context.
         *
         * @param context The context.
         * @return A new client instance.
         */
        fun createClient(
            context: Context
        ): a_2 {
            // Returned as a_2, so callers depend on that type rather than on the internal client
            // class.
            return InternalIdentityCredentialClient(context)
        }
    }
}
