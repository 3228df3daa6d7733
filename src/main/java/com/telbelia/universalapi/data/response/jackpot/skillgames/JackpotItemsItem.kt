/*
 * Models one skill-game jackpot from a JSON payload, with PascalCase keys, numeric bet and prize
 * settings, and nested BiggestWin and LastWin records that Jackson reads into their own types.
 */
package com.telbelia.universalapi.data.response.jackpot.skillgames

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class JackpotItemsItem(
	@param:JsonProperty("MinBet")
	@field:JsonProperty("MinBet")
	val minBet: Int = 0,

	@param:JsonProperty("JackpotType")
	@field:JsonProperty("JackpotType")
	val jackpotType: Int = 0,

	@param:JsonProperty("BiggestWin")
	 @field:JsonProperty("BiggestWin")
	val biggestWin: BiggestWin? = null,

	@param:JsonProperty("TotalWinnersCount")
	@field:JsonProperty("TotalWinnersCount")
	val totalWinnersCount: Int = 0,

	@param:JsonProperty("PrizeInCoin")
	@field:JsonProperty("PrizeInCoin")
	val prizeInCoin: Int = 0,

	@param:JsonProperty("NetworkId")
	@field:JsonProperty("NetworkId")
	val networkId: String? = null,

	@param:JsonProperty("LastWin")
	@field:JsonProperty("LastWin")
	val lastWin: LastWin? = null,

	@param:JsonProperty("MinBetInCoin")
	@field:JsonProperty("MinBetInCoin")
	val minBetInCoin: Int = 0,

	@param:JsonProperty("Prize")
	@field:JsonProperty("Prize")
	val prize: Int = 0,

	@param:JsonProperty("Name")
	@field:JsonProperty("Name")
	val name: String? = null,

	@param:JsonProperty("JackpotTemplateId")
	@field:JsonProperty("JackpotTemplateId")
	val jackpotTemplateId: Int = 0,

	@param:JsonProperty("Id")
	@field:JsonProperty("Id")
	val id: Int = 0,

	@param:JsonProperty("IsGlobal")
	@field:JsonProperty("IsGlobal")
	val isGlobal: Boolean = false
)
