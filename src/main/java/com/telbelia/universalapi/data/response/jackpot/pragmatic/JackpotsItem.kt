package com.telbelia.universalapi.data.response.jackpot.pragmatic

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent key keeps its default, so a missing amount reads as 0.0, the same as a real zero;
 * NON_NULL omits only the null strings when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class JackpotsItem(
	@param:JsonProperty("JackpotType")
	@field:JsonProperty("JackpotType")
	val jackpotType: String? = null,

	@param:JsonProperty("jackpotID")
	@field:JsonProperty("jackpotID")
	val jackpotId: Int = 0,

	@param:JsonProperty("name")
	@field:JsonProperty("name")
	val name: String? = null,

	@param:JsonProperty("level")
	@field:JsonProperty("level")
	val level: String? = null,

	@param:JsonProperty("amount")
	@field:JsonProperty("amount")
	val amount: Double = 0.0,

	@param:JsonProperty("status")
	@field:JsonProperty("status")
	val status: String? = null
)
