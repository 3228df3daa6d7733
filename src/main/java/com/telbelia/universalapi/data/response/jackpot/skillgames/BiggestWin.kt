/*
 * Records a skill-game jackpot's biggest win as a prize, a prize in coin and a date that is kept
 * as unparsed text.
 */
package com.telbelia.universalapi.data.response.jackpot.skillgames

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys are PascalCase as in the payload; a missing Date stays null and is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BiggestWin(
	@param:JsonProperty("PrizeInCoin")
	@field:JsonProperty("PrizeInCoin")
	val prizeInCoin: Int = 0,

	@param:JsonProperty("Date")
	@field:JsonProperty("Date")
	val date: String? = null,

	@param:JsonProperty("Prize")
	@field:JsonProperty("Prize")
	val prize: Int = 0
)
