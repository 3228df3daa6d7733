/*
 * Holds the single-bet limit as JSON: current and pending entries, the pending apply date and the
 * calendar-base flag, with no operator entry.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Reuses the current and pending limit classes, so their fields and defaults carry over unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDSingleBetLimitsResponse(
    @field:JsonProperty("current") val current: CDCurrentLimitResponse? = null,
    @field:JsonProperty("pending") val pending: CDPendingLimitResponse? = null,
    @field:JsonProperty("pendingApplyDate") val pendingApplyDate: String? = null,
    @field:JsonProperty("isCalendarBase") val isCalendarBase: Boolean? = null
)
