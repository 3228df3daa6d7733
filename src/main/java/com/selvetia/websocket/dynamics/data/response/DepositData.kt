/*
 * Jackson model for a deposit payload that holds the player, the deposit id, a first-deposit flag,
 * the amount and the currency key.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isFirst is the only non-null field and falls back to false when absent; every other missing key
 * stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class DepositData(
    @field:JsonProperty("PlayerId")
    val playerId: Long? = null,
    @field:JsonProperty("Id")
    val id: Long? = null,
    @field:JsonProperty("IsFirst")
    val isFirst: Boolean = false,
    @field:JsonProperty("Amount")
    val amount: Double? = null,
    @field:JsonProperty("CurrencyId")
    val currencyId: String? = null,
)
