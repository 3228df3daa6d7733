/*
 * Pairs an amount with a currency id string under the JSON keys Amount and CurrencyId.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Neither field is nullable, so NON_NULL never omits either one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DepositLimitSettingsItem(

    @field:JsonProperty("Amount")
    val amount: Double = 0.0,

    @field:JsonProperty("CurrencyId")
    val currencyId: String = ""
)
