/*
 * Carries one bet decoded from compact JSON keys into named properties; Jackson skips unknown keys
 * and omits null properties when serializing.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BetResponse(
    @field:JsonProperty("TO") val totalOdds: Double = 0.0,
    @field:JsonProperty("BD") val betDate: String? = null,
    @field:JsonProperty("T") val betType: String? = "",
    @field:JsonProperty("BTT") val serverBetType: Int? = 1,
    @field:JsonProperty("OBS") val orderBetStakes: List<BetStakeResponse>? = null
)
