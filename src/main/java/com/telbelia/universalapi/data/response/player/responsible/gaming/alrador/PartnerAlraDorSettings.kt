/*
 * Maps the partner's settings: the CoolOfPeriod type and value plus a list of periods, each read
 * as a CUAlraDorPeriod. The constructor defaults are 0 and an empty list.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.alrador

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerAlraDorSettings(
    @JsonProperty("CoolOfPeriodType")
    val coolOfPeriodType: Int? = 0,
    @JsonProperty("CoolOfPeriodValue")
    val coolOfPeriodValue: Int? = 0,
    @JsonProperty("AlraDorPeriods")
    val alraDorPeriods: List<CUAlraDorPeriod>? = emptyList()
)
