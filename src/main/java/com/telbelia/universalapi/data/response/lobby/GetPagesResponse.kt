/*
 * Describes one page entry with its id, type, order, alignment and per-language names, which
 * Jackson reads from capitalized JSON keys.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is not a data class, so instances compare by reference; NON_NULL drops only a null
 * defaultName or names, while the Int fields are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GetPagesResponse(
    @JsonProperty("ItemId")
	val itemId: Int = 0,

    @JsonProperty("ItemType")
	val itemType: Int = 0,

    @JsonProperty("Order")
	val order: Int = 0,

    @JsonProperty("DefaultName")
	val defaultName: String? = null,

    @JsonProperty("Names")
	val names: List<NamesItem?>? = null,

    @JsonProperty("DisplayAlignment")
	val displayAlignment: Int = 0
)
