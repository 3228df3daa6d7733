package com.telbelia.universalapi.data.response.player.responsible.gaming.bet.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key is "GarriRioSetting", not the property name. A missing key gives null, not
 * an empty list, so callers must handle both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatBetLimitResponse(
    @JsonProperty("GarriRioSetting")
    val platBetLimitResponse: List<PlatBetLimitResponseItem>? = null,
)
