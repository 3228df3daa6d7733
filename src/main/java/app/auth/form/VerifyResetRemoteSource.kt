/*
 * Sends a password reset with a confirmation code and returns the outcome as a cold flow. The
 * request runs on each collection, emits true on success and throws the repository's error
 * otherwise.
 */
package app.auth.form

import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import password.PasswordRecovery

/**
 * Adapts [PasswordRecovery.resetPassword] to a plain `Flow<Boolean>`.
 * Throws the repository's error on failure.
 */
class VerifyResetRemoteSource(
    private val forgotPasswordRepository: PasswordRecovery,
): ForgotPassUseCase {

    override suspend fun invoke(
        newPassword: String,
        confirmNewPassword: String,
        confirmationCode: String,
        emailOrMobile: String?,
        userName: String?,
    ): Flow<Boolean> = flow {
        // Arguments are passed by position, with confirmNewPassword last rather than second as in
        // invoke. Null contact fields are sent as empty strings.
        val response = forgotPasswordRepository.resetPassword(
            newPassword,
            confirmationCode,
            emailOrMobile.orEmpty(),
            userName.orEmpty(),
            confirmNewPassword
        )
        when (response) {
            is Result2.Error -> throw response.error
            is Result2.Success -> emit(true)
        }
    }
}
