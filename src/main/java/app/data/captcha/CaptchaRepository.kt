package app.data.captcha

import app.network.result.Result2
import com.telbelia.dynamicsapi.data.response.brand.settings.GenerateCaptchaResponse

/** A new captcha picture and its id from the back end. */
interface CaptchaRepository {
    suspend fun generateCaptcha(type: String): Result2<GenerateCaptchaResponse>
}
