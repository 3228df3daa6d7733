/*
 * Maps one countdown display config: background animation, image URL, match and tournament ids and
 * a type number.
 */
package com.telbelia.universalapi.data.countdown

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * matchId and type fall back to -1 when their keys are absent, while tournamentId stays null and
 * is then left out on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BaseConfig(
    @field:JsonProperty("backgroundAnimation") val backgroundAnimation: String? = null,
    @field:JsonProperty("imageUrl") val imageUrl: String? = null,
    @field:JsonProperty("matchId") val matchId: Int = -1,
    @field:JsonProperty("tournamentId") val tournamentId: Int? = null,
    @field:JsonProperty("type") val type: Int = -1
)
