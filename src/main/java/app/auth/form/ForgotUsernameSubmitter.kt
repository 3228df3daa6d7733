package app.auth.form

import app.mapper.buildRegistrationParams
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import password.ForgotUsernameRepository

class ForgotUsernameSubmitter(
    private val forgotUsernameRepository: ForgotUsernameRepository
): ForgotUsernameDataSource {

    /**
     * Errors are rethrown to the collector and success emits its data once; the request runs again
     * on each collect.
     */
    override suspend fun submitForgotUsername(params: List<Any?>?): Flow<Any?> = flow {
        val result = forgotUsernameRepository.submitForgotUsername(
            params = params.buildRegistrationParams()
        )
        when (result) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }
}
