/*
 * Holds a captcha answer; only captchaValue has no default.
 */
package auth

data class CaptchaAuth(val captchaKey: String? = null,
                       val captchaValue: String?,
                       val captchaAction: String? = null)
