/*
 * Wraps a jackpot reply, binding DigitsAfterPoint to an integer and JackpotItems to a nullable
 * list of JackpotItemsItem entries.
 */
package com.telbelia.universalapi.data.response.jackpot.skillgames

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing JackpotItems key yields null rather than an empty list, so callers must check for null
 * before iterating.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SkillGamesJackpotResponse(
	@field:JsonProperty("DigitsAfterPoint")
	val digitsAfterPoint: Int = 0,
	@field:JsonProperty("JackpotItems")
	val jackpotItems: List<JackpotItemsItem>? = null
)
