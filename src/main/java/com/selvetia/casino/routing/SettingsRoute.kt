/*
 * Defines the fixed set of settings screens as singleton routes, each pairing a navigation key
 * with a localized title, and maps an incoming route string back to its screen. Titles come from
 * TranslationsPrefService as constructor arguments of objects, so each is read once, when that
 * object is first initialized.
 */
package com.selvetia.casino.routing

import com.selvetia.data.prefs.TranslationsPrefService

sealed class SettingsRoute(
    override val route: String,
    override val title: String = ""
) : MenuRoute(route, title = title) {

    companion object {
        /**
         * Compares the key against each listed object's route in order, and the first equal one
         * wins. Null or any unmatched string, for example "Unknown", yields SettingsHomeRoute, so
         * callers always get a screen. SecuritySettings has no branch here, so its key also
         * resolves to the home screen.
         */
        fun findByRoute(route: String?): SettingsRoute {
            return when (route) {
                SettingsHomeRoute.route -> SettingsHomeRoute
                LanguageListRoute.route -> LanguageListRoute
                NotificationSettingsRoute.route -> NotificationSettingsRoute
                PlatNotificationSettingsRoute.route -> PlatNotificationSettingsRoute
                QuickLoginSettingsRoute.route -> QuickLoginSettingsRoute
                OddTypeSettingsRoute.route -> OddTypeSettingsRoute
                FavoriteBetsAmountRoute.route -> FavoriteBetsAmountRoute
                MelveDorSettingsRoute.route -> MelveDorSettingsRoute
                else -> SettingsHomeRoute
            }
        }
    }

    /**
     * Reuses the profile menu's settings key, so the profile menu entry and the settings home
     * screen share one route string.
     */
    data object SettingsHomeRoute : SettingsRoute(
        route = ProfileMenuRoute.SettingsRoute.route,
        title = TranslationsPrefService.account.settingsPage
    )

    data object SecuritySettings : SettingsRoute(
        route = "SecuritySettings",
        title = TranslationsPrefService.account.alraDorText1
    )

    /**
     * Shares its route string with the language chooser list.
     */
    data object LanguageListRoute : SettingsRoute(
        route = ChooserListRoute.Languages.route,
        title = TranslationsPrefService.general.language
    )

    data object NotificationSettingsRoute : SettingsRoute(
        route = "NotificationSettingsRoute",
        title = TranslationsPrefService.account.pushNotifications
    )

    /**
     * Shows the same title as NotificationSettingsRoute but has its own key, so the two stay
     * separate destinations.
     */
    data object PlatNotificationSettingsRoute : SettingsRoute(
        route = "PlatNotificationSettingsRoute",
        title = TranslationsPrefService.account.pushNotifications
    )

    data object QuickLoginSettingsRoute : SettingsRoute(
        route = "QuickLoginSettingsRoute",
        title = TranslationsPrefService.account.quickLogin
    )

    data object OddTypeSettingsRoute : SettingsRoute(
        route = "OddTypeSettingsRoute",
        title = TranslationsPrefService.account.oddFormat
    )

    data object FavoriteBetsAmountRoute : SettingsRoute(
        route = "FavoriteBetsAmountRoute",
        title = TranslationsPrefService.account.favoriteAmounts
    )

    data object MelveDorSettingsRoute : SettingsRoute(
        route = "MelveDorSettingsRoute",
        title = TranslationsPrefService.account.melveDor
    )
}
