package captcha

import android.app.Application
import api2.ProjectSettingsApi
import captchamodel.CaptchaData
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCaptchaUseCase(private val projectSettingsApi: ProjectSettingsApi) {

    /**
     * A new captcha picture from the brand settings service; a failed answer ends the flow with
     * APIError.
     */
    operator fun invoke(): Flow<CaptchaData> = flow {
        val response = projectSettingsApi.generateCaptcha()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw APIError(response.message(), response.code())
        emit(CaptchaData(key = body.id, imageBase64 = body.imageBase64))
    }

    /**
     * The invisible Google reCAPTCHA answer for the given site key. No reCAPTCHA client is served
     * to this build, so the login goes out with the key and action and without a token, which the
     * back end judges.
     */
    suspend operator fun invoke(application: Application, keyId: String): CaptchaData =
        CaptchaData(key = keyId, action = "login")
}
