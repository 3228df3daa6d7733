/*
 * Wraps one resend-email-verification call in a cold flow, so each collection sends a new request
 * and an API error is rethrown to the collector.
 */
package app.verification

import app.account.api.AccountVerificationApi
import app.network.result.Result2
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyEmailRequest
import kotlinx.coroutines.flow.flow

class ResendEmailCodeImpl(
    private val verifyUserRepository: AccountVerificationApi
) : EmailCodeResender {
    override operator fun invoke(email: String?) = flow {
        val response = verifyUserRepository.resendEmailVerification(ResendVerifyEmailRequest(email))

        when (response) {
            is Result2.Error -> throw response.error
            is Result2.Success<*> -> emit(response.data)
        }
    }
}
