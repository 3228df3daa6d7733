package account

import app.account.api.AccountVerificationApi
import com.selvetia.data.enums.VerificationType
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerificationCodeSender(
    private val repository: AccountVerificationApi
) : VerificationCodeFlow {
    override fun requestVerificationCode(
        userName: String,
        type: VerificationType,
        emailOrMobile: String,
        requestId: Int
    ): Flow<Boolean> {
        // Emits true only on success and never false. A failed response throws APIError carrying
        // the error body text, which may be null.
        return flow {
            val response = repository.sendVerificationCode(userName, emailOrMobile, requestId)

            if (!response.isSuccessful())
                throw APIError(response.errorBody()?.string())
            else
                emit(true)
        }
    }
}
