/*
 * Describes one item on a web page: its order, localized names, an item type code and the item's
 * id.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only names can be null and so dropped on output; Int fields that are 0 are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatWebPageItemResponse(
	@field:JsonProperty("Order")
	val order: Int = 0,
	@field:JsonProperty("Names")
	val names: List<NamesItem>? = null,
	@field:JsonProperty("ItemType")
	val itemType: Int = 0,
	@field:JsonProperty("ItemId")
	val itemId: Int = 0
)
