/*
 * Carries a deposit limit change as JSON, with unknown keys ignored on reading and each null field
 * omitted on writing.
 */
package com.telbelia.universalapi.data.request.player.deposit.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so an instance built with no arguments is written as an empty JSON
 * object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DepositLimitRequest(
    @field:JsonProperty("Type")
    val type: Int? = null,
    
    @field:JsonProperty("Amount")
    val amount: Double? = null,
    
    @field:JsonProperty("Password")
    val password: String? = null
)
