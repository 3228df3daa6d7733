/*
 * Fetches a captcha from one of two backends chosen by a build flag and wraps the outcome in
 * Result2. Both branches treat a failed response or a missing body as an error carrying the HTTP
 * message and status code.
 */
package app.data.captcha

import app.api2.ClientApi
import app.captcha.mapper.toGenerateCaptchaResponse
import app.network.result.Result2
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.captcha.CaptchaRequest
import api2.ProjectSettingsApi

class CaptchaRepositoryImpl(
    private val platBrandSettingsService: ProjectSettingsApi,
    private val platClientService: ClientApi,
) : CaptchaRepository {

    // The old platform serves captchas through the client API, the new one through brand settings
    override suspend fun generateCaptcha(type: String) = if (!BuildConfigApp.IS_NEW_PLAT)
        platClientService.getCaptcha(
            CaptchaRequest(type)
        ).run {
            val body = body()
            // A 200 response with a null body still becomes an Error, carrying code 200.
            if (isSuccessful.not() || body == null) {
                Result2.Error(APIError(message(), code()))
            } else {
                Result2.Success(body.toGenerateCaptchaResponse())
            }
        } else platBrandSettingsService.generateCaptcha().run {
        val body = body()
        if (isSuccessful.not() || body == null) {
            Result2.Error(APIError(message(), code()))
        } else {
            // This body is returned as it is, with no mapping step.
            Result2.Success(data = body)
        }
    }
}
