/*
 * Verifies a two-factor code against one of two backends, chosen by the build flag, and reports
 * the result as a one-value cold flow that does nothing until it is collected.
 */
package app.auth

import app.data.twofactor.ClientTwoFactorApi
import app.data.twofactor.PlayerTwoFactorApi
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TwoFactorCodeVerifier(
    private val universalRepository: ClientTwoFactorApi,
    private val dynamicsRepository: PlayerTwoFactorApi,
) : PairResolver {

    override fun resolve(
        code: String,
        request: String?,
    ): Flow<Boolean> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            // The new-platform result is not inspected, so true is emitted whenever this call
            // returns without throwing; a null request is sent as an empty string.
            dynamicsRepository.verifyCode(code, request.orEmpty())
            emit(true)
        } else {
            val response = universalRepository.verifyCode(code)
            // A null data payload becomes an APIError carrying the response's error and code, so
            // the collector sees a failure instead of a value.
            val data = response.data ?: throw APIError(response.getError(), response.responseCode)
            emit(data.isEnabled)
        }
    }
}
