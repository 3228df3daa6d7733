/*
 * Maps string error keys to translated messages taken from TranslationsPrefService. getMessage
 * resolves a key by searching the entries in declaration order and falls back to the key itself
 * when no usable message is found.
 */
package com.selvetia.data.response.customerrors

import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Each message is read from TranslationsPrefService once, when the enum is first initialized, so
 * translations stored after that point are not reflected in these constants.
 */
enum class TranslatedErrors(val key: String, val message: String) {
    INCORRECT_BET_SUM_RANGE("IncorrectBetSumRange",
        TranslationsPrefService.sportTranslations.jalvedorMinBetAmountError
    ),

    GAME_LAUNCH_FAILED_MISSING_VERIFICATION(
        "GameLaunchFailedMissingVerification",
        TranslationsPrefService.general.gameLaunchFailedMissingVerification
    ),

    GAME_LAUNCH_BETTING_DISABLED(
        "GameLaunchBettingDisabled",
        TranslationsPrefService.general.gameLaunchBettingDisabled
    ),

    GAME_LAUNCH_VERSIONS_DISABLED(
        "GameLaunchVersionsDisabled",
        TranslationsPrefService.general.gameLaunchVersionsDisabled
    ),

    GAME_LAUNCH_FAILED_ACCOUNT_BLOCKED(
        "GameLaunchFailedAccountBlocked",
        TranslationsPrefService.general.gameLaunchFailedAccountBlocked
    ),
    GAME_LAUNCH_FAILED_TEXT1(
        "GameLaunchFailedText1",
        TranslationsPrefService.general.gameLaunchFailedText1
    ),
    GAME_LAUNCH_FAILED_TEXT2(
        "GameLaunchFailedText2",
        TranslationsPrefService.general.gameLaunchFailedText2
    ),
    GAME_LAUNCH_FAILED_TEXT3(
        "GameLaunchFailedText3",
        TranslationsPrefService.general.gameLaunchFailedText3
    ),

    CLIENT_NOT_FOUND(
        "ClientNotFound",
        TranslationsPrefService.general.clientNotFound
    );

    companion object {
        /**
         * For example, "ClientNotFound" yields the clientNotFound translation, or the text
         * "ClientNotFound" if that translation is empty, and an unknown key such as "Timeout"
         * comes back unchanged.
         */
        fun getMessage(key: String?): String {
            // Return empty string if key is null
            if (key == null) return ""

            // Find the first matching error enum by key
            val errors = TranslatedErrors.entries.find { it.key == key }

            // Return the message if found and not empty, otherwise return the key
            return errors?.message
                ?.takeIf { it.isNotEmpty() }
                ?: key
        }
    }
}
