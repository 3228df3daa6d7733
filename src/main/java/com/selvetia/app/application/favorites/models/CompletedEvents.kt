/*
 * Maps one finished match from short JSON keys to typed fields, defaulting absent ones to zero or
 * empty strings and ignoring unknown keys. Both computed properties read only the first stake type
 * whose id is 1 or 702: isShowWinner says whether any of its stakes is marked winner, and isWinner
 * returns null unless that holds, then maps the winning stake's position to home, away or no
 * winner.
 */
package com.selvetia.app.application.favorites.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CompletedEvents(
    @field:JsonProperty("Id")
    val eventId: Int = 0,
    @field:JsonProperty("CFid")
    val defaultLanguageID: Int = 0,
    @field:JsonProperty("CN")
    val tournamentName: String = "",
    @field:JsonProperty("RId")
    val tournamentId: Int = 0,
    @field:JsonProperty("HT")
    val homeTeamName: String = "",
    @field:JsonProperty("AT")
    val awayTeamName: String = "",
    @field:JsonProperty("D")
    val date: String = "",
    @field:JsonProperty("HS")
    val homeTeamScore: String = "",
    @field:JsonProperty("AS")
    val awayTeamScore: String = "",
    @field:JsonProperty("StakeTypes")
    val stakeTypes: List<StakeTypes>? = null,
    @field:JsonProperty("S")
    val scores: String? = "",
    @field:JsonProperty("CLI")
    val countryLogoId: String? = "",
) {

    /**
     * null - no winner.
     * true - winner is home.
     * false - winner is away.
     * */
    @get:JvmName("getIsWinner")
    val isWinner: Boolean?
        get() = if (!isShowWinner) null else {
            // Only the first matching stake type counts, and a null stakes list gives null.
            // Example: with three stakes where only the middle one wins, the result is null; a
            // list of four stakes also gives null.
            stakeTypes?.filter { it.id == 1 || it.id == 702 }?.firstOrNull()?.stakes?.let { stakes ->
                when (stakes.size) {
                    2 -> when {
                        stakes[0].isWinner -> true
                        stakes[1].isWinner -> false
                        else -> null
                    }
                    3 -> when {
                        stakes[0].isWinner -> true
                        stakes[1].isWinner -> null
                        stakes[2].isWinner -> false
                        else -> null
                    }
                    else -> null
                }
            }
        }

    val isShowWinner: Boolean
        get() = stakeTypes?.let { it.filter { it.id == 1 || it.id == 702 } }?.run {
            takeIf { it.isNotEmpty() }?.let { _stakes ->
                var result = false
                // A winning stake in a later type with id 1 or 702 is not seen here, so the result
                // stays false; an empty or null stakes list also gives false.
                _stakes[0].stakes?.takeIf { it.isNotEmpty() }?.forEach { stake ->
                    if (stake.isWinner) {
                        result = true
                    }
                }
                result
            }
        } ?: false
}
