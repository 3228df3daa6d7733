/*
 * Carries the access limit waiting to apply, in the same shape as AccessLimitResponse but without
 * a password: date ranges, a repetitive schedule, a type and a player id.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing type or playerId reads as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(NON_NULL)
class AccessLimitPendingData(@field:JsonProperty("specificRanges") val specificRanges: List<SpecificRangesItem>? = null,
                             @field:JsonProperty("type") val type: Int = 0,
                             @field:JsonProperty("repetitive") val repetitive: AccessLimitRepetitiveData? = null,
                             @field:JsonProperty("playerId") val playerId: Int = 0)
