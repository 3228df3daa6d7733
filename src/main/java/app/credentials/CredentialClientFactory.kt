/*
 * Builds an InternalRestoreCredentialClient for the given Context, typed as CredentialClient;
 * @JvmStatic lets Java call createClient directly.
 */
package app.credentials

import android.content.Context
import com.google.android.gms.auth.blockstore.restorecredential.internal.InternalRestoreCredentialClient

object CredentialClientFactory {

    @JvmStatic
    fun createClient(context: Context): CredentialClient {
        return InternalRestoreCredentialClient(context)
    }
}
