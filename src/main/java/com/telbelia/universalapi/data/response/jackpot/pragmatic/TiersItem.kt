/*
 * Describes one jackpot tier with a type, a whole-number amount, a tier ID and a tier index, read
 * and written by Jackson.
 */
package com.telbelia.universalapi.data.response.jackpot.pragmatic

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each Int defaults to 0 when its key is absent, and since an Int is never null, NON_NULL still
 * writes it out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TiersItem(
	@param:JsonProperty("JackpotType")
	 @field:JsonProperty("JackpotType")
	val jackpotType: String? = null,

	@param:JsonProperty("amount")
	@field:JsonProperty("amount")
	val amount: Int = 0,

	@param:JsonProperty("jackpotTierID")
	@field:JsonProperty("jackpotTierID")
	val jackpotTierID: Int = 0,

	@param:JsonProperty("tier")
	@field:JsonProperty("tier")
	val tier: Int = 0
)
