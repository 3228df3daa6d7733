/*
 * Defines one window in a repetitive schedule: a day type, a full-day flag, and from and to times
 * as integers.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isFullDay defaults to false when absent, while the other three stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(NON_NULL)
class RepetitiveItem(@field:JsonProperty("dayType") val dayType: Int? = null,
                     @field:JsonProperty("isFullDay") val isFullDay: Boolean = false,
                     @field:JsonProperty("timeFrom") val timeFrom: Int? = null,
                     @field:JsonProperty("timeTo") val timeTo: Int? = null)
