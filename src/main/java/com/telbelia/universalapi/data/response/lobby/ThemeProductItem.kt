/*
 * Links a theme id to its product ids.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * themeId here is an Int, so a JSON value beyond the Int range fails to bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ThemeProductItem(
	@field:JsonProperty("ThemeId")
	val themeId: Int = 0,
	@field:JsonProperty("ProductIds")
	val productIds: List<Long>? = null
)
