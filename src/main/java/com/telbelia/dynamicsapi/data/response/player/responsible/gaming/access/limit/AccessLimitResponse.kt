/*
 * Maps a player's full access limit setting from JSON: a list of SpecificRangesItem date ranges,
 * an AccessLimitRepetitiveData schedule, a type code and a player id, plus a password string.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing type or playerId reads as 0, and a null password, range list or schedule is omitted
 * when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(NON_NULL)
class AccessLimitResponse(@field:JsonProperty("password") val password: String? = null,
                          @field:JsonProperty("specificRanges") val specificRanges: List<SpecificRangesItem>? = null,
                          @field:JsonProperty("type") val type: Int = 0,
                          @field:JsonProperty("repetitive") val repetitive: AccessLimitRepetitiveData? = null,
                          @field:JsonProperty("playerId") val playerId: Int = 0)
