/*
 * Jackson model for a balance summary that nests BalanceItemResponse entries beside overall
 * figures; unknown keys are skipped, a key missing from the JSON leaves its default, and null
 * fields are omitted when written.
 */
package com.telbelia.dynamicsapi.data.response.balance

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BalanceResponse(
    @JsonProperty("balances")
    val balances: List<BalanceItemResponse?>? = null,

    @JsonProperty("withdrawalBalance")
    val withdrawalBalance: Double? = null,

    @JsonProperty("bonusBalance")
    val bonusBalance: Double = 0.0,

    @JsonProperty("availableBalance")
    val availableBalance: Double = 0.0,

    @JsonProperty("totalNetBalance")
    val totalNetBalance: Double? = null,

    @JsonProperty("currencyId")
    val currencyId: String? = null
)
