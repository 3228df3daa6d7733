/*
 * Wraps one page of game entries, with a flag telling whether another page follows and a game
 * count.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null entries list is left out of the written JSON, whereas an empty list is written as [].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EldeNexGamesV2Response(
    @field:JsonProperty("entries") val entries: List<EldeNexGameV2Response>? = null,
    @field:JsonProperty("hasNext") val hasNext: Boolean = false,
    @field:JsonProperty("gameCount")
    val gameCount: Int = 0
)
