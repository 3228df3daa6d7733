/*
 * Builds the JSON body for saving an access limit for a player, reusing the
 * AccessLimitRepetitiveData and SpecificRangesItem types from the response package.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitRepetitiveData
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.SpecificRangesItem

/**
 * Every field defaults to null and is then omitted on writing, so a caller can send repetitive
 * data, specific ranges, both or neither; an empty specificRanges list is still written, as only
 * null is dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SaveAccessLimitRequest(
    @field:JsonProperty("password")
    val password: String? = null,

    @field:JsonProperty("type")
    val type: Int? = null,

    @field:JsonProperty("repetitive")
    val repetitive: AccessLimitRepetitiveData? = null,

    @field:JsonProperty("specificRanges")
    val specificRanges: List<SpecificRangesItem>? = null,

    @field:JsonProperty("playerId")
    val playerId: Long? = null,

    )
