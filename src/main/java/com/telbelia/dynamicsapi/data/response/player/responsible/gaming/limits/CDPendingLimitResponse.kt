/*
 * Holds a limit waiting to take effect, with its amount, update time and player-approval flag. It
 * has the same shape as the current-limit response but without realAmount.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * requestPlayerApproval defaults to false and cannot be null, so NON_NULL never drops it from
 * output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDPendingLimitResponse(
    @field:JsonProperty("amount") val amount: Double? = null,
    @field:JsonProperty("updatedDate") val updatedDate: String? = null,
    @field:JsonProperty("requestPlayerApproval") val requestPlayerApproval: Boolean = false
)
