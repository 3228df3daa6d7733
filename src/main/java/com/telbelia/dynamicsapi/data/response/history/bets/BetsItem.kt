/*
 * Describes one bet in the bet history list as Jackson-mapped JSON. It carries a betDocumentId,
 * the stake, win and possible-win amounts, and date strings.
 */
package com.telbelia.dynamicsapi.data.response.history.bets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dates stay as raw strings and are not parsed. A missing betDocumentId or state reads as 0, so an
 * explicit 0 cannot be told apart from an absent key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BetsItem(

	@field:JsonProperty("betDate")
	val betDate: String? = null,

	@field:JsonProperty("betAmount")
	val betAmount: Double = 0.0,

	@field:JsonProperty("winAmount")
	val winAmount: Double = 0.0,

	@field:JsonProperty("betDocumentId")
	val betDocumentId: Long = 0,

	@field:JsonProperty("winDate")
	val winDate: String? = null,

	@field:JsonProperty("theme")
	val theme: String? = null,

	@field:JsonProperty("state")
	val state: Int = 0,

	@field:JsonProperty("possibleWin")
	val possibleWin: Double = 0.0,

	@field:JsonProperty("productName")
	val productName: String? = null
)
