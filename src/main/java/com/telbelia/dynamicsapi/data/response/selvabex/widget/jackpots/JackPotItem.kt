/*
 * Carries one jackpot's state: its current amount, the largest and last wins with their date and
 * user, the monthly and yearly TopWinner lists, and a win count.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * There is no JsonInclude here, so null values are written out. The strings and lists are nullable
 * but default to empty rather than null, so a null only appears when one is passed in explicitly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class JackPotItem (@JsonProperty(value = "current") val current: Double = 0.0,
                   @JsonProperty(value = "largestWin") val largestWin: Double = 0.0,
                   @JsonProperty(value = "largestWinDate") val largestWinDate: String? = "",
                   @JsonProperty(value = "largestWinUser") val largestWinUser: String? = "",
                   @JsonProperty(value = "lastWin") val lastWin: Double = 0.0,
                   @JsonProperty(value = "lastWinDate") val lastWinDate: String? = "",
                   @JsonProperty(value = "lastWinUser") val lastWinUser: String? = "",
                   @JsonProperty(value = "topMonthlyWinners") val topMonthlyWinners: List<TopWinner>? = emptyList(),
                   @JsonProperty(value = "topYearlyWinners") val topYearlyWinners: List<TopWinner>? = emptyList(),
                   @JsonProperty(value = "wins") val wins: Int = 0)
