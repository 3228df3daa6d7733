/*
 * Bundles the timeout period and timeout reason lists that are read from one JSON object, ignoring
 * unknown fields.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TimeoutPeriodsResponse(
    @JsonProperty("timeoutPeriods") val timeoutPeriods: List<TimeoutPeriodItemResponse> = emptyList(),
    @JsonProperty("reasons") val timeoutReasons: List<TimeoutReasonItemResponse> = emptyList()
)
