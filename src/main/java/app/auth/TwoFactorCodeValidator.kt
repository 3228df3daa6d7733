/*
 * Validates a two-factor code remotely; each collection calls the API again and emits one result.
 */
package app.auth

import app.data.twofactor.ClientTwoFactorApi
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TwoFactorCodeValidator(
    private val universalRepository: ClientTwoFactorApi,
): NameResolver {
    override fun resolve(code: String): Flow<Boolean> = flow {
        val response = universalRepository.validateCode(code)
        // Missing data throws APIError carrying the response's error and code, so nothing is
        // emitted.
        emit(response.data?.isValidCode ?: throw APIError(response.getError(), response.responseCode))
    }
}
