/*
 * Models one tournament leaderboard row, finding the current user's winner entry and a translated
 * prize-type label.
 */
package com.selvetia.app.model.rest.data.response.account.sporttournament

import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.isNullOrZero

data class SportTournamentsLeaders(
    val place: Int? = null,
    val userId: String? = null,
    val dayNumber: Int? = null,
    val balance: Double = 0.0,
    val amount: Double? = null,
    val currencyName: String? = null,
    val percent: Double = 0.0,
    val prizeType: Int? = null,
    val giftName: String? = null,
    val giftImage: ByteArray? = null,
    val winners: List<SportTournamentDetail?>?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isExpanded: Boolean = false
    /**
     * Set once at construction; null if winners is null or no entry reports isMe.
     */
    val me = winners?.firstOrNull { it?.isMe() == true }

    val prizeTypeName: String
        get() = when {
            // No gift name, amount or percent gives an empty label whatever prizeType is.
            giftName.isNullOrEmpty() && amount.isNullOrZero() && percent.isNullOrZero() -> ""

            // Codes other than 1 to 3, including null, fall through to an empty label.
            prizeType == 1 -> TranslationsPrefService.sportTranslations.tournamentRealMoney
            prizeType == 2 -> TranslationsPrefService.sportTranslations.tournamentMaterialPrize
            prizeType == 3 -> TranslationsPrefService.sportTranslations.tournamentFreeBet
            else -> ""
        }
}
