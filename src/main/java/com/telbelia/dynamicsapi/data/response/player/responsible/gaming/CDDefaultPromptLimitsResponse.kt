/*
 * Maps a JSON object holding one default prompt limit setup: a numeric type, four LimitItem
 * entries for the 1-day, 7-day, 30-day and annual windows, a currency id and a calendar flag. Each
 * LimitItem pairs a default amount with a list of selectable amounts.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on reading and null properties are left out on writing, while a missing
 * type stays 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Suppress("unused")
@JsonInclude(NON_NULL)
class CDDefaultPromptLimitsResponse(@field:JsonProperty("type") val type: Int = 0,
                               @field:JsonProperty("limit1Day") val limit1Day: LimitItem? = null,
                               @field:JsonProperty("limit7Days") val limit7Days: LimitItem? = null,
                               @field:JsonProperty("limit30Days") val limit30Days: LimitItem? = null,
                               @field:JsonProperty("limitAnnual") val limitAnnual: LimitItem? = null,
                               @field:JsonProperty("currencyId") val currencyId: String? = null,
                               @field:JsonProperty("isCalendarBase") val isCalendarBase: Boolean? = null) {

    @Suppress("unused")
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(NON_NULL)
    class LimitItem(
        @field:JsonProperty("default") val default: Double? = null,
        @field:JsonProperty("values") val values: List<Double>? = null
    )
}
