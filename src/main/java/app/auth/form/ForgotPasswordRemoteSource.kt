package app.auth.form

import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import password.PasswordRecovery

/**
 * Adapts [PasswordRecovery.forgotPassword] to a [Flow] that emits the response data, or throws the
 * repository's error on failure.
 */
class ForgotPasswordRemoteSource(
    private val forgotPasswordRepository: PasswordRecovery,
): GetForgotPassCodeUseCase {

    /**
     * Cold flow, so the request runs on each collection rather than here. A failure reaches the
     * collector as an exception. Fields without a value are not sent.
     */
    override suspend fun invoke(params: Map<String, Any?>): Flow<Boolean> = flow {
        val body = params.filterValues { it != null }.mapValues { it.value!! }
        val response = forgotPasswordRepository.forgotPassword(body)
        when (response) {
            is Result2.Error -> throw response.error
            is Result2.Success -> emit(response.data)
        }
    }
}
