package app.auth.form

import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import password.ForgotPasswordRepository

/**
 * Adapts [ForgotPasswordRepository.requestPasswordReset] to a [Flow] that emits the
 * response data, or throws the repository's error on failure.
 */
class ForgotPasswordRemoteSource(
    private val forgotPasswordRepository: ForgotPasswordRepository,
): SwitchingProvider {

    /**
     * Cold flow, so the request runs on each collection rather than here. A failure reaches the
     * collector as an exception.
     */
    override suspend fun requestPasswordReset(params: Map<String, String>): Flow<Any?> = flow {
        val response = forgotPasswordRepository.requestPasswordReset(params)
        when (response) {
            is Result2.Error -> throw response.error
            is Result2.Success -> emit(response.data)
        }
    }
}
