/*
 * Groups stakes under one named entry read from JSON, and each Stakes array element becomes a
 * stake object. Without a Stakes key the list stays null rather than empty and is omitted on
 * write.
 */
package com.selvetia.data.response.pelladex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexStakeType constructor(
    @field:JsonProperty("Id") val id: Int = 0,
    @field:JsonProperty("N") val name: String = "",
    @field:JsonProperty("IsC") val isCashOut: Boolean = false,
    @field:JsonProperty("Stakes") val stakes: List<PellaDexStake>? = null
)
