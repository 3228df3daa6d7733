/*
 * Fetches a two-factor setup key from whichever backend the build flag selects and emits it once
 * from a cold flow; no request is made until the flow is collected.
 */
package app.auth

import app.data.twofactor.ClientTwoFactorApi
import app.data.twofactor.PlayerTwoFactorApi
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TwoFactorKeyGenerator(
    private val universalRepository: ClientTwoFactorApi,
    private val dynamicsRepository: PlayerTwoFactorApi,
) : Invoker {

    override fun invoke(): Flow<String?> = flow {
        if (BuildConfigApp.IS_NEW_PLAT) {
            val response = dynamicsRepository.generateSetupCode()
            val data = response.generatedKey
                ?: throw APIError(response.message, response.errorCode)
            emit(data)
        } else {
            val response = universalRepository.generateKey()
            // A null data payload and a null key inside it both fall through to the same APIError.
            val data = response.data?.generatedKey
                ?: throw APIError(response.getError(), response.responseCode)
            emit(data)
        }
    }
}
