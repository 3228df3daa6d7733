/*
 * Converts a captcha response into the generate-captcha type, passing image as imageBase64 and id
 * unchanged.
 */
package app.captcha.mapper

import com.telbelia.dynamicsapi.data.response.brand.settings.GenerateCaptchaResponse
import com.telbelia.universalapi.data.response.captcha.CaptchaResponse

internal fun CaptchaResponse.toGenerateCaptchaResponse() = GenerateCaptchaResponse(
    imageBase64 = image,
    id = id
)
