/*
 * One entry of LevelsItem's top monthly winners list.
 */
package com.telbelia.universalapi.data.response.jackpot.egt

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike TopYearlyWinnersItem, the amount is an Int, and it is still written as 0 when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TopMonthlyWinnersItem(
	@JsonProperty("WinDate")
    val winDate: String? = null,
	@JsonProperty("WinUser")
    val winUser: String? = null,
	@JsonProperty("WinAmount")
	val winAmount: Int = 0
)
