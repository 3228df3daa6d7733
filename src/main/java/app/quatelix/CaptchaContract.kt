package app.quatelix

import android.app.Application
import app.form.RegistrationCaptchaResponseEntity
import kotlinx.coroutines.flow.Flow

/** Fetches a captcha image and its id from the back end. */
interface CaptchaContract {
    suspend fun fetchCaptcha(): Flow<RegistrationCaptchaResponseEntity>

    /** A reCAPTCHA sign-up token for the brand's Android key, or null when none could be had. */
    suspend fun getRecaptchaToken(application: Application, keyId: String): String?

    /** Fetches a new captcha picture in place of the shown one. */
    suspend fun refreshCaptcha(): Flow<RegistrationCaptchaResponseEntity>
}
