/*
 * Requests a verification code from the account API, by e-mail when type is Email and by mobile
 * number otherwise, as a flow that calls only when collected.
 */
package usecase

import api2.AccountApi
import com.selvetia.data.enums.VerificationType
import com.telbelia.dynamicsapi.data.request.player.account.AccountVerificationCodeRequest
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Sends a verification code to the player's email or mobile number. */
class DormantVerificationCodeUseCase(private val accountApi: AccountApi) {
    operator fun invoke(type: VerificationType, target: String): Flow<Boolean> = flow {
        val response = accountApi.verifyAccountCode(AccountVerificationCodeRequest(isEmail = type == VerificationType.Email))
        // A failed response throws APIError with the error body, so the flow never emits false.
        if (!response.isSuccessful) throw APIError(response.errorBody()?.string())
        emit(true)
    }
}
