/*
 * Carries big-win widget data: widget and date type codes, a digits-after-point count, and a list
 * of top winner game entries.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing numeric key keeps 0, and bigWins is left out of the output when it is null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatSelvaBexResponse(
	@field:JsonProperty("DigitsAfterPoint")
	val digitsAfterPoint: Int = 0,
	@field:JsonProperty("WidgetType")
	val widgetType: Int = 0,
	@field:JsonProperty("DateType")
	val dateType: Int = 0,
	@field:JsonProperty("BigWins")
	val bigWins: List<CUTopWinnerGameResponse> ? = null,
)
