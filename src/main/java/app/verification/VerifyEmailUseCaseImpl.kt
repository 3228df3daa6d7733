/*
 * Turns one email-and-code verification call into a cold flow that emits the success payload once
 * or throws the failure to the collector.
 */
package app.verification

import app.account.api.AccountVerificationApi
import app.network.result.Result2 as Result
import com.telbelia.dynamicsapi.data.request.player.account.VerifyEmailRequest
import kotlinx.coroutines.flow.flow

class VerifyEmailUseCaseImpl(
    private val verifyUserRepository: AccountVerificationApi,
) : VerifyEmailUseCase {

    /**
     * Nothing is sent until the flow is collected, and each collection sends a new request.
     */
    override operator fun invoke(email: String?, code: String?) = flow {
        when (val verifyForgotPasswordResult = verifyUserRepository.verifyEmail(
            VerifyEmailRequest(verificationCode = code, email = email)
        )) {
            is Result.Error -> throw verifyForgotPasswordResult.error
            is Result.Success -> emit(verifyForgotPasswordResult.data)
        }
    }
}
