/*
 * Holds the settings of one action: period, delay and maxCount as Int, plus popupList and url as
 * strings.
 */
package com.telbelia.dynamicsapi.data.response.rules

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All five are nullable, so a missing number stays null rather than 0, which lets callers tell an
 * absent limit from zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ValuesResponse(

	@field:JsonProperty("period")
	val period: Int? = null,

	@field:JsonProperty("delay")
	val delay: Int? = null,

	@field:JsonProperty("popupList")
	val popupList: String? = null,

	@field:JsonProperty("maxCount")
	val maxCount: Int? = null,

	@field:JsonProperty("url")
	val url: String? = null
)
