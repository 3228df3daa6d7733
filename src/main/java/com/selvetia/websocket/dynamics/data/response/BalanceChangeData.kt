/*
 * Jackson model for a balance change payload, reading the player, message, brand, balance and
 * timestamp from capitalized JSON keys.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable with a null default, so any absent key stays null and unknown keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class BalanceChangeData(
    @field:JsonProperty("PlayerId")
    val playerId: Long? = null,
    @field:JsonProperty("Message")
    val message: String? = null,
    @field:JsonProperty("BrandId")
    val brandId: Int? = null,
    @field:JsonProperty("Balance")
    val balance: Double? = null,
    @field:JsonProperty("TimeStamp")
    val timeStamp: Long? = null
)
