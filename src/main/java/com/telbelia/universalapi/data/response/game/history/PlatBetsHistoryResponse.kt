/*
 * Wraps bet history as a Count value plus a list of PlatBetsItem entries.
 */
package com.telbelia.universalapi.data.response.game.history

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing Count reads as 0, while a missing Bets stays null rather than becoming an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatBetsHistoryResponse(
	@field:JsonProperty("Count")
	val count: Int = 0,
	@field:JsonProperty("Bets")
	val bets: List<PlatBetsItem>? = null
)
