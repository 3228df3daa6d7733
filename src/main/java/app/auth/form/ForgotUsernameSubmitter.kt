/*
 * Converts the field maps to request parameters and submits them inside a cold flow, so the
 * repository call runs only when the flow is collected. A success emits its Boolean once; an error
 * is thrown to the collector.
 */
package app.auth.form

import app.mapper.buildRegistrationParams
import app.network.result.Result2
import app.ui.forms.NavigationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import password.ForgotUsernameRepository

class ForgotUsernameSubmitter(
    private val forgotUsernameRepository: ForgotUsernameRepository
): ForgotUsernameDataSource {

    override suspend fun submit(fieldMaps: List<Map<String, NavigationItem>>): Flow<Boolean> = flow {
        val result = forgotUsernameRepository.submit(fieldMaps.buildRegistrationParams())
        when (result) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }
}
