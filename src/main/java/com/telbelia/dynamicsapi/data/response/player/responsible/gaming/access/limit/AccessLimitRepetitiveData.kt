/*
 * Describes a repeating access schedule: an end date string and a list of RepetitiveItem time
 * windows.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing items key gives null, not an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(NON_NULL)
class AccessLimitRepetitiveData(@field:JsonProperty("endDate") val endDate: String? = null,
                                @field:JsonProperty("items") val items: List<RepetitiveItem>? = null)
