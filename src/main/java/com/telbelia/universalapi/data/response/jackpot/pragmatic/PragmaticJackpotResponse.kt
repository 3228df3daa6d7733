package com.telbelia.universalapi.data.response.jackpot.pragmatic

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are nullable, so a payload without jackpots gives null rather than an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PragmaticJackpotResponse(
	@param:JsonProperty("currency")
	 @field:JsonProperty("currency")
	val currency: String? = null,
	@param:JsonProperty("jackpots")
	@field:JsonProperty("jackpots")
	val jackpots: List<JackpotsItem>? = null
)
