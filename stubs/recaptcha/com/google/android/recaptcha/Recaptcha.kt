/*
 * Stand-in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha), which is not
 * served from Maven Central; not Google's code. It issues a token per request on the device, for
 * the back end's stand-in (stubs/server) to accept.
 */
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    /** A client for [siteKey]; the stand-in needs no network to set one up. */
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        StandInRecaptchaClient(siteKey)
}
