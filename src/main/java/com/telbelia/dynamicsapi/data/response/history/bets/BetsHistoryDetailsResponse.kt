/*
 * Holds one bet history detail record that Jackson reads from or writes to JSON. Each constructor
 * parameter maps through its backing field to the JSON key of the same name.
 */
package com.telbelia.dynamicsapi.data.response.history.bets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading. On writing, only creationTime and operationType can be
 * dropped, because the Double and Int fields are never null, so a missing amount is still written
 * as 0.0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BetsHistoryDetailsResponse(

	@field:JsonProperty("amount")
	val amount: Double = 0.0,

	@field:JsonProperty("winAmount")
	val winAmount: Double = 0.0,

	@field:JsonProperty("balanceBefore")
	val balanceBefore: Double = 0.0,

	@field:JsonProperty("bonusBalanceAfter")
	val bonusBalanceAfter: Double = 0.0,

	@field:JsonProperty("creationTime")
	val creationTime: String? = null,

	@field:JsonProperty("operationType")
	val operationType: String? = null,

	@field:JsonProperty("balanceAfter")
	val balanceAfter: Double = 0.0,

	@field:JsonProperty("type")
	val type: Int = 0
)
