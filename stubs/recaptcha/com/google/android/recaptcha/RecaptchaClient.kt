/* Stand-in for reCAPTCHA's client (see Recaptcha.kt); not Google's code. */
package com.google.android.recaptcha

import java.util.UUID

interface RecaptchaClient {
    /** A token for [recaptchaAction], or the failure that kept one from being issued. */
    suspend fun execute(recaptchaAction: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

internal class StandInRecaptchaClient(private val siteKey: String) : RecaptchaClient {
    override suspend fun execute(recaptchaAction: RecaptchaAction, timeout: Long): Result<String> =
        if (siteKey.isBlank()) Result.failure(IllegalArgumentException("No reCAPTCHA site key"))
        else Result.success("$siteKey.${recaptchaAction.action}.${UUID.randomUUID()}")
}
