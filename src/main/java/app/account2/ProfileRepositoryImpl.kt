/*
 * Sends a profile request through the account service, converting it with toBody and attaching the
 * language code read from prefs at each call.
 */
package app.account2

import app.api3.AccountApi
import app.profile.ProfileRequest
import com.selvetia.data.prefs.SharedPrefs

class ProfileRepositoryImpl(
    private val accountService: AccountApi,
    private val prefs: SharedPrefs,
) : SuspendRequestHandler {

    override suspend fun sendRequest(request: ProfileRequest) =
        accountService.submitRequest(
            authenticate = 3,
            languageId = prefs.languageCode,
            body = request.toBody(),
            source = 3000061
        )
}
