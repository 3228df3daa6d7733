/*
 * Confirms a registration code in a cold flow, emitting true on success and otherwise failing with
 * the translated invalid-code message, so false is never emitted.
 */
package app.verification

import app.account.api.AccountVerificationApi
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.flow

class VerifyEmailCodeImpl(
    private val repository: AccountVerificationApi
) : EmailCodeVerifier {
    override fun verify(code: String, emailOrMobile: String) = flow {
        val response = repository.confirmRegistration(code, emailOrMobile)
        if (response) {
            emit(true)
        } else {
            throw APIError(TranslationsPrefService.account.invalidConfirmationCode)
        }
    }
}
