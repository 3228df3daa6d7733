/*
 * Maps an auto-bet detail JSON object with capitalized keys onto an accepted factor and an
 * optional current bet.
 */
package com.selvetia.app.application.minetia.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out when writing, and unknown incoming keys are skipped so they don't fail
 * the parse.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AutoBetDetailResponse(
    @field:JsonProperty("AcceptedFactor")
    val acceptedFactor: Int = 0,
    @field:JsonProperty("CurrentBet")
    val currentBet: CurrentBet? = null
)
