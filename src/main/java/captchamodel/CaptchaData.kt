package captchamodel

/**
 * A captcha answer sent with a login: the captcha's key (its id, or the reCAPTCHA key id), the
 * typed value or token, and the action it was made for. imageBase64 is the picture to show.
 */
data class CaptchaData(
    val key: String?,
    val value: String? = null,
    val action: String? = null,
    val imageBase64: String? = null,
)
