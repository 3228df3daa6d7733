/*
 * Reports whether two-factor authentication is on, asking the backend the build flag selects and
 * emitting one Boolean from a cold flow.
 */
package app.auth

import app.data.twofactor.ClientTwoFactorApi
import app.data.twofactor.PlayerTwoFactorApi
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TwoFactorStateProvider(
    private val universalRepository: ClientTwoFactorApi,
    private val dynamicsRepository: PlayerTwoFactorApi,
) : StringResolver {

    override fun resolve(code: String?): Flow<Boolean> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            // Only this path uses code, with null sent as empty; the result is ignored and true is
            // emitted if the call does not throw.
            dynamicsRepository.checkTwoFactorState(code.orEmpty())
            emit(true)
        } else {
            // The legacy path ignores code entirely and reads the enabled flag from the state
            // payload.
            val response = universalRepository.getTwoFactorState()
            val data = response.data ?: throw APIError(response.getError(), response.responseCode)
            emit(data.isEnabled)
        }
    }
}
