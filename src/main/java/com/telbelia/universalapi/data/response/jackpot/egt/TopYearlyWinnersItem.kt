/*
 * One entry of LevelsItem's top yearly winners list.
 */
package com.telbelia.universalapi.data.response.jackpot.egt

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null strings are left out when written; the Double amount always appears, 0.0 if unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TopYearlyWinnersItem(
	@JsonProperty("WinDate")
    val winDate: String? = null,
	@JsonProperty("WinUser")
    val winUser: String? = null,
	@JsonProperty("WinAmount")
    val winAmount: Double = 0.0
)
