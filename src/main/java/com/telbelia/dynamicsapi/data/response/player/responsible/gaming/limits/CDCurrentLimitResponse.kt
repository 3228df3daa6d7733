/*
 * Holds a limit that is currently in force, with its real amount, amount, update time and approval
 * flag, mapped to JSON by Jackson field annotations.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read and null fields are left out on write, but
 * requestPlayerApproval is a non-null Boolean and is always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDCurrentLimitResponse(
    @field:JsonProperty("realAmount") val realAmount: Double? = null,
    @field:JsonProperty("amount") val amount: Double? = null,
    @field:JsonProperty("updatedDate") val updatedDate: String? = null,
    @field:JsonProperty("requestPlayerApproval") val requestPlayerApproval: Boolean = false
)
