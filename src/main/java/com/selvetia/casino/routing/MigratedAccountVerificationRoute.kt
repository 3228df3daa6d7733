/*
 * Lists the screens of the migrated account verification flow as menu routes that share one
 * translated title, and maps a route string back to its screen. findByRoute searches values() and
 * falls back to the home route, so a null or unknown route string opens the start of the flow.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class MigratedAccountVerificationRoute(override val route: String, override val title: String) : MenuRoute(
    route = route,
    title = title,
) {
    data object AccountVerificationSrHomeRoute : MigratedAccountVerificationRoute(
        route = "AccountVerificationSrHomeRoute",
        title = TranslationsPrefService.account.verificationForm
    )

    data object MigratedAccountVerificationVarialntChooserScreenRoute : MigratedAccountVerificationRoute(
        route = "AccountVerificationSrTypeRoute",
        title = TranslationsPrefService.account.verificationForm
    )

    data object MigratedAccountVerificationEnterCodeScreenRoute : MigratedAccountVerificationRoute(
        route = "AccountVerificationSrCodeRoute",
        title = TranslationsPrefService.account.verificationForm
    )

    data object MigratedAccountCreateNewPasswordScreenRoute : MigratedAccountVerificationRoute(
        route = "MigratedAccountCreateNewPasswordScreenRoute",
        title = TranslationsPrefService.account.verificationForm
    )

    companion object {
        fun values(): Set<MigratedAccountVerificationRoute> {
            return setOf(
                AccountVerificationSrHomeRoute,
                MigratedAccountVerificationVarialntChooserScreenRoute,
                MigratedAccountVerificationEnterCodeScreenRoute
            )
        }

        /**
         * The comparison is exact and case-sensitive: "AccountVerificationSrCodeRoute" gives the
         * enter-code screen, while "accountverificationsrcoderoute" gives the home route.
         */
        fun findByRoute(route: String?): MigratedAccountVerificationRoute {
            return values().firstOrNull { it.route == route } ?: AccountVerificationSrHomeRoute
        }
    }
}
