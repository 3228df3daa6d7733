/*
 * Supplies captcha data for registration. fetchCaptcha asks the repository for a captcha tied to
 * the partner platform id, decodes its Base64 image into a bitmap and emits it with the captcha
 * id. getRecaptchaToken obtains a reCAPTCHA signup token, and refreshCaptcha returns a new
 * fetchCaptcha flow.
 */
package app.quatelix

import android.app.Application
import android.graphics.BitmapFactory
import android.util.Base64
import app.data.captcha.CaptchaRepository
import app.form.RegistrationCaptchaResponseEntity
import app.network.result.Result2
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CaptchaUseCase(
    private val repository: CaptchaRepository,
) : CaptchaContract {

    override suspend fun fetchCaptcha(): Flow<RegistrationCaptchaResponseEntity> = flow {
        val plat = BuildConfigApp.PARTNER_ID_PLAT

        // A repository error is rethrown, so collectors see a failed flow.
        when (val result = repository.generateCaptcha(plat.toString())) {
            is Result2.Error -> throw result.error
            is Result2.Success -> {
                // A missing image ends the flow with no emission rather than an error.
                val imageBytes = result.data.imageBase64?.let {
                    Base64.decode(it, Base64.DEFAULT)
                } ?: return@flow // ignore, if null

                // decodeByteArray returns null for bytes that are not a decodable image, which the
                // !! below turns into a NullPointerException.
                val imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                emit(
                    RegistrationCaptchaResponseEntity(
                        captchaId = result.data.id,
                        bitmap = imageBitmap!!,
                    )
                )
            }
        }
    }

    /**
     * getOrNull turns a failed reCAPTCHA execution into a null token instead of an exception.
     */
    override suspend fun getRecaptchaToken(application: Application, keyId: String): String? =
        Recaptcha.fetchClient(application, keyId).execute(RecaptchaAction.SIGNUP).getOrNull()

    override suspend fun refreshCaptcha() = fetchCaptcha()
}
