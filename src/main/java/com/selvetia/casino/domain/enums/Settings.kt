/*
 * Lists the settings rows with translated titles and whether each row shows a switch. Only
 * StayLoggedIn, BiometricAuth and ShowBalance show one.
 */
package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService

enum class Settings(val hasSwitch: Boolean = false) {
    Language,
    Notifications,
    PlatNotifications,
    StayLoggedIn(hasSwitch = true),
    FenviMex,
    BiometricAuth(hasSwitch = true),
    ShowBalance(hasSwitch = true),
    OddFormat,
    FavoriteBets,
    MelveDorSettings;

    /**
     * Unlike enum constructor arguments, the title is read from translations on each access, so it
     * follows the current values. Notifications and PlatNotifications share one title.
     */
    val title: String
        get() = when (this) {
            Language -> TranslationsPrefService.general.language
            Notifications -> TranslationsPrefService.account.pushNotifications
            PlatNotifications -> TranslationsPrefService.account.pushNotifications
            FenviMex -> TranslationsPrefService.account.quickLogin
            StayLoggedIn -> TranslationsPrefService.account.stayLoggedIn
            BiometricAuth -> TranslationsPrefService.account.loginWithBiometrics
            ShowBalance -> TranslationsPrefService.account.showBalance
            OddFormat -> TranslationsPrefService.account.oddFormat
            FavoriteBets -> TranslationsPrefService.account.favoriteAmounts
            MelveDorSettings -> TranslationsPrefService.account.melveDor
        }
}
