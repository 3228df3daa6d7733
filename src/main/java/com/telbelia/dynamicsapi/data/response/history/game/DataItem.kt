/*
 * Holds one game history row (date, game, wager, win and details), mapped to JSON by Jackson.
 */
package com.telbelia.dynamicsapi.data.response.history.game

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class it gets value-based equals, hashCode, toString and copy, unlike the other
 * response classes here. A missing wager or win reads as 0.0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DataItem(

	@field:JsonProperty("date")
	val date: String? = null,

	@field:JsonProperty("wager")
	val wager: Double = 0.0,

	@field:JsonProperty("game")
	val game: String? = null,

	@field:JsonProperty("details")
	val details: List<DetailsItem>? = null,

	@field:JsonProperty("id")
	val id: Long = 0,

	@field:JsonProperty("win")
	val win: Double = 0.0
)
