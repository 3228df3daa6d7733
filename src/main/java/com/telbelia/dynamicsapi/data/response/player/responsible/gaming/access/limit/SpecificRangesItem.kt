/*
 * Defines one dated access range: start and end dates as strings with integer from and to times.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike RepetitiveItem, a missing timeFrom or timeTo reads as 0 rather than null, so an absent
 * time cannot be told from 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Suppress("unused")
@JsonInclude(NON_NULL)
class SpecificRangesItem(@field:JsonProperty("dateFrom") val dateFrom: String? = null,
                         @field:JsonProperty("dateTo") val dateTo: String? = null,
                         @field:JsonProperty("timeFrom") val timeFrom: Int = 0,
                         @field:JsonProperty("timeTo") val timeTo: Int = 0)
