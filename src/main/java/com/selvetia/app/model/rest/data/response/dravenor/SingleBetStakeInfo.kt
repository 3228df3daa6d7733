/*
 * Holds display details of a single bet stake, keyed by full-word JSON names rather than the short
 * codes of the other responses; unknown keys are ignored and nulls are omitted when serializing.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SingleBetStakeInfo(
    @field:JsonProperty("Argument") val argument: Double? = null,
    @field:JsonProperty("AwayTeam") val awayTeam: String = "",
    @field:JsonProperty("EventName") val eventName: String = "",
    @field:JsonProperty("EventPeriodName") val eventPeriodName: String = "",
    @field:JsonProperty("HomeTeam") val homeTeam: String = "",
    @field:JsonProperty("StakeName") val stakeName: String = "",
    @field:JsonProperty("StakeTypeName") val stakeTypeName: String = ""
)
