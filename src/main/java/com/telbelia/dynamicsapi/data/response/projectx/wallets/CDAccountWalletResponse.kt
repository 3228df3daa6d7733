/*
 * Carries one account wallet's balances as read from JSON: a currency id string, money amounts as
 * Double, and the free bet and free spin counts as Int.
 */
package com.telbelia.dynamicsapi.data.response.projectx.wallets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so a key missing from the input stays null and
 * NON_NULL leaves it out again on output; unknown keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDAccountWalletResponse(

	@field:JsonProperty("currencyId")
	val currencyId: String? = null,

	@field:JsonProperty("availableBalance")
	val availableBalance: Double? = null,

	@field:JsonProperty("withdrawable")
	val withdrawable: Double? = null,

	@field:JsonProperty("rollover")
	val rollover: Double? = null,

	@field:JsonProperty("used")
	val used: Double? = null,

	@field:JsonProperty("unused")
	val unused: Double? = null,

	@field:JsonProperty("bonusBalance")
	val bonusBalance: Double? = null,

	@field:JsonProperty("freeBetsCount")
	val freeBetsCount: Int? = null,

	@field:JsonProperty("freeSpinsCount")
	val freeSpinsCount: Int? = null,

	@field:JsonProperty("totalNetBalance")
	val totalNetBalance: Double? = null,

	@field:JsonProperty("taxAmount")
	val taxAmount: Double? = null,

	@field:JsonProperty("realBalance")
	val realBalance: Double? = null



)
