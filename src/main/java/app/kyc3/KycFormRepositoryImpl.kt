/*
 * Launches OCR verification through the client API and wraps the returned form URL in a Result.
 */
package app.kyc3

import com.telbelia.universalapi.data.response.kyc.ZalneTraFormData
import app.api2.ClientApi

class KycFormRepositoryImpl(
    private val platClientService: ClientApi
) : KycFormRepository {
    override suspend fun getAidFormUrl(): Result<String> {
        val response = platClientService.launchOcrVerification()
        val formUrl = (response.data as ZalneTraFormData?)?.formUrl

        // Null data or a null or blank URL all end in failure carrying the response's error.
        if (!formUrl.isNullOrBlank()) return Result.success(formUrl)

        return Result.failure(Throwable(response.getError()))
    }
}
