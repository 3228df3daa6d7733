/*
 * Wraps one bet history result: a count and a list of BetsItem records, mapped to JSON by Jackson.
 */
package com.telbelia.dynamicsapi.data.response.history.bets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the bets key is absent, bets stays null and is left out on writing, while count is still
 * written, as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BetsHistoryResponse(

	@field:JsonProperty("count")
	val count: Int = 0,

	@field:JsonProperty("bets")
	val bets: List<BetsItem>? = null
)
