/*
 * Holds one limit entry bound to the JSON keys StartDate, Type and Amount.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL can drop only startDate; type and amount are primitives, so their zero defaults are
 * still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DepositLimitItem(

    @field:JsonProperty("StartDate")
    val startDate: String? = null,

    @field:JsonProperty("Type")
    val type: Int = 0,

    @field:JsonProperty("Amount")
    val amount: Double = 0.0
)
