/*
 * Describes a theme with its id, name, localized names and the ids of the products it contains.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * themeId is a Long, so ids past the Int range still bind, and null lists are omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ThemeListItem(
	@field:JsonProperty("Names")
	val names: List<NamesItem>? = null,
	@field:JsonProperty("ThemeId")
	val themeId: Long = 0,
	@field:JsonProperty("Name")
	val name: String? = null,
	@field:JsonProperty("ProductIds")
	val productIds: List<Long>? = null
)
