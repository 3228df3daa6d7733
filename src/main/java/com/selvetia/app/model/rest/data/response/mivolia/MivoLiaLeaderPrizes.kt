/*
 * Holds one leaderboard prize place read from JSON and derives display values from it: a
 * translated prize type name, the points as text and the current user's winner entry. isExpanded
 * is declared outside the constructor, so equals, hashCode and copy ignore it.
 */
package com.selvetia.app.model.rest.data.response.mivolia

import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.util4.formatFloatTwoDecimals

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MivoLiaLeaderPrizes(
    @JsonProperty("P") val place: Int? = 0,
    @JsonProperty("PTYP") val prizeTypeValue: Int? = 0,
    @JsonProperty("GN") val giftName: String? = null,
    @JsonProperty("A") val amount: Double? = 0.0,
    @JsonProperty("GI") val giftImageString: ByteArray? = null,
    @JsonProperty("PT") private val points: Float? = null,
    @JsonProperty("W") val winners: List<MivoLiaLeaderBoardWinners>? = null
) {
    /**
     * Starts false on every new instance, copies included.
     */
    var isExpanded: Boolean = false

    val prizeTypeName: String
        get() =
            //1 - cash, 2 - gift, 3 - free bet, anything else - cash
            when (prizeTypeValue) {
                // For example, 3 gives the free bet label, while null or 0 fall to else and give
                // the real money label.
                3 -> TranslationsPrefService.sportTranslations.tournamentFreeBet
                1 -> TranslationsPrefService.sportTranslations.tournamentRealMoney
                2 -> TranslationsPrefService.sportTranslations.tournamentMaterialPrize
                else -> TranslationsPrefService.sportTranslations.tournamentRealMoney
            }

    /**
     * Returns an empty string when points is null.
     */
    val mivoLiaPoints: String
        get() = points?.formatFloatTwoDecimals() ?: ""

    /**
     * Returns the first winner flagged as the current user. Returns null when none match or when
     * winners is null.
     */
    fun imInWinnerList(): MivoLiaLeaderBoardWinners? =
        winners?.find { it.isCurrentUser }
}
