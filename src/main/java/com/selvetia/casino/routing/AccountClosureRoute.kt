package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The screens of the account-closure flow. findByRoute falls back to the home screen, the flow's
 * start, for a route it does not know.
 */
sealed class AccountClosureRoute(
    override val route: String,
    override val title: String = "",
) : MenuRoute(route, title) {

    data object AccountClosureHomeRoute :
        AccountClosureRoute("AccountClosureHome", TranslationsPrefService.account.accountClosureSection)
    data object AccountClosureVerificationTypeRoute :
        AccountClosureRoute("AccountClosureVerificationType", TranslationsPrefService.account.verificationForm)
    data object AccountClosureVerificationCodeRoute :
        AccountClosureRoute("AccountClosureVerificationCode", TranslationsPrefService.account.verificationCode)

    companion object {
        fun findByRoute(route: String?): AccountClosureRoute = listOf(
            AccountClosureHomeRoute,
            AccountClosureVerificationTypeRoute,
            AccountClosureVerificationCodeRoute,
        ).find { it.route == route } ?: AccountClosureHomeRoute
    }
}
