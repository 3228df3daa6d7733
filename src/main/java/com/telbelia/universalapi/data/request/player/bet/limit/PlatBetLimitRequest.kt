/*
 * Carries a bet limit as JSON through Jackson. Unknown keys are ignored when reading, and null
 * fields are left out when writing.
 */
package com.telbelia.universalapi.data.request.player.bet.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amount is typed Any?, so Jackson writes it by its runtime type, as a number or as a string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatBetLimitRequest(
    @field:JsonProperty("LimiteType")
    val limitType: Int? = null,
    
    @field:JsonProperty("Amount")
    val amount: Any? = null,
    
    @field:JsonProperty("LimitPeriodType")
    val limitPeriodType: Int? = null
)
