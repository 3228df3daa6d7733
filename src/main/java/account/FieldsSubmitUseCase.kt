package account

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.buildRegistrationParams
import settings.BrandSettingsRepository
import app.account.api.AccountVerificationApi

internal class FieldsSubmitUseCase(
    private val repository: AccountVerificationApi,
    private val brandSettingsRepository: BrandSettingsRepository
) : ListFlowSource {

    override fun submitFields(
        fieldsData: List<AccountVerificationData>
    ): Flow<Boolean> =
        flow {
            val brandSettings = brandSettingsRepository.getAppSettings().brandSettings
            val map =
                buildRegistrationParams(fieldsData, brandSettings?.market)
            // The flow never emits false. A failed response ends it with an APIError that carries
            // the error body text, which may be null, so collectors must catch errors rather than
            // check the value.
            repository.submitVerification(map).apply {
                if (isSuccessful) {
                    emit(true)
                } else {
                    throw APIError(errorBody()?.string())
                }
            }
        }
}
