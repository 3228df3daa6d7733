/*
 * Requests a verification code through the account API in a cold flow, emitting true on success or
 * throwing APIError carrying the error body text otherwise.
 */
package account

import api2.AccountApi
import com.selvetia.data.enums.VerificationType
import com.telbelia.dynamicsapi.data.request.player.account.VerificationCodeRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerificationCodeSender(
    private val repository: AccountApi
) : VerificationCodeFlow {
    override fun createFlow(
        userName: String,
        type: VerificationType,
        emailOrMobile: String,
        requestId: Int
    ): Flow<Boolean> {
        return flow {
            val response = repository.getVerificationCode(VerificationCodeRequest(userName, emailOrMobile, requestId))

            // Collectors see failure as an exception rather than a false emission, so this flow
            // only ever emits true.
            if (!response.isSuccessful)
                throw APIError(response.errorBody()?.string())
            else
                emit(true)
        }
    }
}
