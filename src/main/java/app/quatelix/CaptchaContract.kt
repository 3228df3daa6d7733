package app.quatelix

import app.form.RegistrationCaptchaResponseEntity
import kotlinx.coroutines.flow.Flow

/** Fetches a captcha image and its id from the back end. */
interface CaptchaContract {
    suspend fun fetchCaptcha(): Flow<RegistrationCaptchaResponseEntity>
}
