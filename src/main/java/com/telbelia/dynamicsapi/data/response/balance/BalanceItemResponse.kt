/*
 * Jackson model for one balance entry inside BalanceResponse.balances; unknown JSON keys are
 * skipped and a null currencyId is left out on output.
 */
package com.telbelia.dynamicsapi.data.response.balance

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BalanceItemResponse(
    @JsonAlias("Balance")
    @JsonProperty("balance")
    val balance: Double = 0.0,

    @JsonAlias("TypeId")
    @JsonProperty("typeId")
    val typeId: Int = 0,

    @JsonProperty("id")
    val id: Long = 0,

    @JsonProperty("currencyId")
    val currencyId: String? = null
)
