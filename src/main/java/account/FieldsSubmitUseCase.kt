/*
 * Sends form field values as registration parameters, emitting true when the response is
 * successful and throwing an APIError carrying the error body text otherwise.
 */
package account

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.buildRegistrationParams
import app.settings2.BrandSettingsRepository
import app.ui.forms.NavigationItem
import app.account.api.AccountVerificationApi

internal class FieldsSubmitUseCase(
    private val repository: AccountVerificationApi,
    private val brandSettingsRepository: BrandSettingsRepository
) : ListFlowSource {

    override fun createFlow(
        fieldsData: List<*>
    ): Flow<Boolean> =
        flow {
            // Settings are read only once the flow is collected, and a missing brandSettings gives
            // buildRegistrationParams a null market.
            val brandSettings = brandSettingsRepository.getSettings().brandSettings
            @Suppress("UNCHECKED_CAST")
            val map =
                (fieldsData as List<Map<String, NavigationItem>>).buildRegistrationParams(brandSettings?.market)
            repository.submitParams(map).apply {
                if (isSuccessful) {
                    emit(true)
                } else {
                    // Nothing is emitted on failure, so collectors see only the exception.
                    throw APIError(errorBody()?.string())
                }
            }
        }
}
