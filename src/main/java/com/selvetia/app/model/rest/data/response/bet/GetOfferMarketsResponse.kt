/*
 * Maps one betting-market JSON object to typed fields with Jackson and builds a two-color display
 * label for it. Unknown JSON keys are ignored, absent keys take the constructor defaults, and a
 * null amount is left out when the object is written back to JSON. The label getter builds a new
 * Spannable on every read, reading theme colors from ThemeWrapper at that moment.
 */
package com.selvetia.app.model.rest.data.response.bet

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.theme.ThemeWrapper

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetOfferMarketsResponse(
    @JsonProperty("SportId") val sportId: Int = 0,
    @JsonProperty("ChampionshipId") val championshipId: Long = 0L,
    @JsonProperty("MatchId") val matchId: Int = 0,
    @JsonProperty("ParentMatchId") val parentMatchId: Int = 0,
    @JsonProperty("EventNumber") val eventNumber: Int = 0,
    @JsonProperty("Period") val period: Int = 0,
    @JsonProperty("PeriodName") val periodName: String = "",
    @JsonProperty("StakeId") val stakeId: Long = 0L,
    @JsonProperty("StakeTypeId") val stakeTypeId: Int = 0,
    @JsonProperty("StakeTypeName") val stakeTypeName: String = "",
    @JsonProperty("StakeName") val stakeName: String = "",
    @JsonProperty("HomeTeamScore") val homeTeamScore: String = "",
    @JsonProperty("AwayTeamScore") val awayTeamScore: String = "",
    @JsonProperty("HomeTeamName") val homeTeamName: String = "",
    @JsonProperty("AwayTeamName") val awayTeamName: String = "",
    @JsonProperty("IsLive") val isLive: Boolean = false,
    @JsonProperty("Factor") val factor: Double = 0.0,
    @JsonProperty("Argument") val argument: Double = 0.0,
    @JsonProperty("Amount") val amount: Double? = null,
    @JsonProperty("StartDate") val startDate: Long = 0L
) {
    // "[period - ]stakeType:" in one theme color, followed by the stake name in another
    val marketNameWithoutArgument: Spannable
        get() = SpannableStringBuilder().apply {
            // The period prefix is added only when periodName is non-empty and parentMatchId is
            // non-zero, e.g. "1st Half", 5 and "Total" give "1st Half - Total:".
            append(
                if (!TextUtils.isEmpty(periodName) && parentMatchId != 0) "$periodName - " else ""
            )
            append(stakeTypeName)
            append(":")

            // The length just after the colon is where the first span ends, 17 in the example
            // above.
            val stakeTypeIndex = length
            setSpan(
                ForegroundColorSpan(ThemeWrapper.sportColors.secondaryTextColor),
                0,
                stakeTypeIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            append(" ")
            append(stakeName)

            // The span starts one past stakeTypeIndex to skip the space, so only the stake name
            // gets the primary color.
            setSpan(
                ForegroundColorSpan(ThemeWrapper.sportColors.primaryTextColor),
                stakeTypeIndex + 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
}
