/*
 * Requests an email verification link in a cold flow. A null or empty address fails the flow, and
 * on the new platform no request is made and false is emitted.
 */
package app.verification

import app.account.api.AccountVerificationApi
import app.network.result.Result2
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.flow

class SendEmailCodeImpl(private val verifyUserRepository: AccountVerificationApi) : EmailCodeSender {
    override fun send(email: String?) = flow {
        // This check runs before the platform check, so the new-platform path also rejects a
        // missing address.
        if (email.isNullOrEmpty()) throw APIError("The email address is null or empty.")
        if (BuildConfigApp.IS_NEW_PLAT) {
            emit(false)
        } else {
            // The origin host from Config is sent with the address, and the response data is
            // emitted unchanged.
            val response = verifyUserRepository.resendEmailVerificationLink(email, Config.originUrlHost)

            when (response) {
                is Result2.Success -> emit(response.data)
                is Result2.Error -> throw response.error
            }
        }
    }
}
