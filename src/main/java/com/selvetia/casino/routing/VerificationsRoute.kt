/*
 * Holds the email and mobile verification screens as routes with localized titles and resolves a
 * route string to one of them.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class VerificationsRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route) {

    companion object {
        /**
         * Returns VerifyMobile only for its exact key. Null or any other string gives VerifyEmail.
         */
        fun findRoute(route: String?): VerificationsRoute {
            return when (route) {
                VerifyEmail.route -> VerifyEmail
                VerifyMobile.route -> VerifyMobile
                else -> VerifyEmail
            }
        }
    }

    data object VerifyEmail : VerificationsRoute(
        route = "VerifyEmail",
        title = TranslationsPrefService.account.verifyEmailButton,
    )

    data object VerifyMobile : VerificationsRoute(
        route = "VerifyMobile",
        title = TranslationsPrefService.account.verifyMobileButton,
    )
}
