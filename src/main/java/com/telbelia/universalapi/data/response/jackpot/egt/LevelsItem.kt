/*
 * Maps one jackpot level read from JSON: its current, last and largest win amounts with their
 * users and dates, and nested lists of top monthly and yearly winners.
 */
package com.telbelia.universalapi.data.response.jackpot.egt

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped; when written, only null strings and lists are dropped, so numbers
 * and the flag always appear, as 0, 0.0 or false if unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LevelsItem(
	@JsonProperty("LargestWinUserLevel")
    val largestWinUserLevel: String? = null,
	@JsonProperty("LargestWinDateLevel")
    val largestWinDateLevel: String? = null,
	@JsonProperty("JackpotType")
    val jackpotType: Int = 0,
	@JsonProperty("LastWinLevel")
    val lastWinLevel: Double = 0.0,
	@JsonProperty("TopYearlyWinners")
    val topYearlyWinners: List<TopYearlyWinnersItem>? = null,
	@JsonProperty("LargestWinLevel")
    val largestWinLevel: Double = 0.0,
	@JsonProperty("LastWinDateLevel")
    val lastWinDateLevel: String? = null,
	@JsonProperty("TopMonthlyWinners")
    val topMonthlyWinners: List<TopMonthlyWinnersItem>? = null,
	@JsonProperty("LastWinUserLevel")
    val lastWinUserLevel: String? = null,
	@JsonProperty("WinsLevel")
    val winsLevel: Int = 0,
	@JsonProperty("CurrentLevel")
    val currentLevel: Double = 0.0,
	@JsonProperty("Havejackpotlevel")
    val haveJackpotLevel: Boolean = false
)
