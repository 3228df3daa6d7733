/*
 * Models the security section's menu destinations as singleton routes, each pairing a route string
 * with a translated title and a flag for whether a toolbar is shown. The companion turns a route
 * string back into its object and falls back to the main Security entry, so callers always get a
 * non-null route.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class SecurityRoute(
    override val route: String,
    override val title: String,
    val showToolbar: Boolean = true
) : MenuRoute(route, title) {

    data object Security : SecurityRoute(
        route = "Security",
        title = TranslationsPrefService.account.securitySection
    )

    data object SecurityTwoFactorMain : SecurityRoute(
        route = "SecurityTwoFactorMain",
        title = TranslationsPrefService.account.twoFactor
    )

    data object SecurityTwoFactor : SecurityRoute(
        route = "SecurityTwoFactor",
        title = TranslationsPrefService.account.twoFactor
    )

    data object SecurityDralaTiaView : SecurityRoute(
        route = "SecurityDralaTiaView",
        title = TranslationsPrefService.account.twoFactor,
        showToolbar = false,
    )

    data object SecurityPasskey : SecurityRoute(
        route = "SecurityPasskey",
        title = TranslationsPrefService.account.passkeySectionTitle
    )

    data object SecurityHistory : SecurityRoute(
        route = "SecurityHistory",
        title = TranslationsPrefService.account.activityLog
    )

    data object SecurityActiveSessions : SecurityRoute(
        route = "SecurityActiveSessions",
        title = TranslationsPrefService.account.activeSessions
    )

    companion object {

        /**
         * Matches exact strings only: any unlisted or misspelled value, such as "security" in
         * lower case, resolves to Security, and "Security" itself also reaches that object through
         * the else branch.
         */
        fun findByRoute(route: String): SecurityRoute {
            return when (route) {
                SecurityHistory.route -> SecurityHistory
                SecurityActiveSessions.route -> SecurityActiveSessions
                SecurityTwoFactorMain.route -> SecurityTwoFactorMain
                SecurityTwoFactor.route -> SecurityTwoFactor
                SecurityPasskey.route -> SecurityPasskey
                SecurityDralaTiaView.route -> SecurityDralaTiaView
                else -> Security
            }
        }
    }
}
