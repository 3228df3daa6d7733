/*
 * Groups countdown configs by screen area (home, landing, more menu and league), each as a list of
 * BaseConfig entries.
 */
package com.telbelia.universalapi.data.countdown

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys fall back to an empty list, but the types stay nullable, so readers still need a
 * null check.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CountDownBaseConfigResponse(
    @field:JsonProperty("homeConfigs") val homeConfigs: List<BaseConfig>? = emptyList(),
    @field:JsonProperty("landingConfigs") val landingConfigs: List<BaseConfig>? = emptyList(),
    @field:JsonProperty("moreMenuConfigs") val moreMenuConfigs: List<BaseConfig>? = emptyList(),
    @field:JsonProperty("leagueConfigs") val leagueConfigs: List<BaseConfig>? = emptyList()
) {
    /**
     * This empty companion lets extension functions be declared on
     * CountDownBaseConfigResponse.Companion.
     */
    companion object
}
