/*
 * Pairs a captcha identifier with its image; neither property is nullable.
 */
package app.form

import android.graphics.Bitmap

data class RegistrationCaptchaResponseEntity(
    val captchaId: String,
    val bitmap: Bitmap
)
