package app.auth.form

import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import password.ForgotPasswordRepository

/**
 * Adapts [ForgotPasswordRepository.verifyResetCode] to a plain `Flow<Boolean>`.
 * Throws the repository's error on failure.
 */
class VerifyResetRemoteSource(
    private val forgotPasswordRepository: ForgotPasswordRepository,
): Provider {

    /**
     * Cold flow, so each collection repeats the call. Only true is emitted, and only on success. A
     * failure is thrown instead of emitting false.
     */
    override suspend fun verifyResetCode(
        login: String,
        token: String,
        password: String,
        repeatPassword: String,
        captchaToken: String,
    ): Flow<Boolean> = flow {
        val response = forgotPasswordRepository.verifyResetCode(
            login,
            password,
            repeatPassword,
            captchaToken,
            token
        )
        when (response) {
            is Result2.Error -> throw response.error
            is Result2.Success -> emit(true)
        }
    }
}
