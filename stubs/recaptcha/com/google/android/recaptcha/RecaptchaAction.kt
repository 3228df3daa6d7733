/* Stand-in for reCAPTCHA's action names (see Recaptcha.kt); not Google's code. */
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
