/*
 * Summarises a player's access limit as read from JSON: the current type, a pending type with its
 * apply date, and flags for whether specific ranges or repetitive schedules exist.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent pendingType reads as 0 and absent flags as false, while a missing type stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Suppress("unused")
@JsonInclude(NON_NULL)
class AccessLimitOverviewResponse(@field:JsonProperty("pendingApplyDate") val pendingApplyDate: String? = null,
                                  @field:JsonProperty("pendingType") val pendingType: Int = 0,
                                  @field:JsonProperty("type") val type: Int? = null,
                                  @field:JsonProperty("hasSpecificRanges") val hasSpecificRanges: Boolean = false,
                                  @field:JsonProperty("hasRepetitive") val hasRepetitive: Boolean = false)
