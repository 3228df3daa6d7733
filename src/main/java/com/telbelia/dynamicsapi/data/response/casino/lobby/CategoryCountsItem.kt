/*
 * Pairs a category id with a count for JSON binding.
 */
package com.telbelia.dynamicsapi.data.response.casino.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both values default to zero, so a missing key reads as 0 and a no-argument constructor exists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CategoryCountsItem(

	@field:JsonProperty("count")
	val count: Int = 0,

	@field:JsonProperty("categoryId")
	val categoryId: Long = 0L
)
