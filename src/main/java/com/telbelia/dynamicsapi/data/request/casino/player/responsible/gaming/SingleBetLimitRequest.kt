/*
 * Carries a single-bet limit request as a JSON body: password, player id and amount, all optional,
 * with the amount held as text.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on reading, and null fields are left out on writing, so an unset
 * amount sends no key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SingleBetLimitRequest(
    @field:JsonProperty("password")
    val password: String? = null,

    @field:JsonProperty("playerId")
    val playerId: Long? = null,

    @field:JsonProperty("amount")
    val amount: String? = null,
)
