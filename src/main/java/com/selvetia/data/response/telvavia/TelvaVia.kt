/*
 * Carries a set of bet conditions read from JSON by Jackson. Unknown keys are skipped, null fields
 * are omitted on output, and absent lists become empty. Amounts default to zero, wallet defaults
 * to null and refundPercent defaults to 0. getBetTypeText builds its labels from betTypes the same
 * way GoalsAhead.betTypeText does, so it depends on the same BetType ordinal order.
 */
package com.selvetia.data.response.telvavia

import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TelvaVia(
    @field:JsonProperty("TournamentIds")
    val tournamentIds: List<Int> = listOf(),
    @field:JsonProperty("EndDate")
    val endDate: String? = null,
    @field:JsonProperty("MinBetAmount")
    val minBetAmount: Double = 0.0,
    @field:JsonProperty("MaxReturn")
    val maxReturn: Double = 0.0,
    @field:JsonProperty("BetTypes")
    val betTypes: List<Int> = listOf(),
    @field:JsonProperty("StakeType")
    val stakeType: List<Int> = listOf(),
    @field:JsonProperty("PlayerStakeCodes")
    val playerStakeCodes: List<Int> = listOf(),
    @field:JsonProperty("Wallet")
    val wallet: Int? = null,
    @field:JsonProperty("RefundPercent")
    val refundPercent: Int? = 0,
    @field:JsonProperty("Currency")
    val currency: String? = null
) {
    /**
     * Labels keep the list's order and its repeats, so [1, 1] yields the single label twice. Codes
     * 0 (UNKNOWN) and any number above 3 are skipped, and an empty list returns an empty string.
     */
    fun getBetTypeText(): String {
        return betTypes.mapNotNull { item ->
            when (item) {
                BetType.SINGLE.ordinal -> TranslationsPrefService.sportTranslations.jalvedorSingle
                BetType.MULTI.ordinal -> TranslationsPrefService.sportTranslations.jalvedorMulti
                BetType.SYSTEM.ordinal -> TranslationsPrefService.sportTranslations.jalvedorSystem
                else -> null
            }
        }.joinToString(", ")
    }
}
