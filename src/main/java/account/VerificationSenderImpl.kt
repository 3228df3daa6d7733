/*
 * Asks the verification API to send a code of the given type to the email or mobile number and
 * emits true on success. A failed response is thrown as APIError carrying the error body text, so
 * false is never emitted.
 */
package account

import app.account.api.AccountVerificationApi
import com.selvetia.data.enums.VerificationType
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Responsible for sending verification codes (SMS or Email) to the account.
 */
class VerificationSenderImpl(private val repository: AccountVerificationApi) :
    VerificationFlow {

    override fun startVerification(
        type: VerificationType,
        emailOrMobile: String
    ): Flow<Boolean> = flow {
        val response = repository.sendMobileVerifyCode(type.type, emailOrMobile)
        emit(
            if (response.isSuccessful)
                true
            else throw APIError(response.errorBody()?.string())
        )
    }
}
