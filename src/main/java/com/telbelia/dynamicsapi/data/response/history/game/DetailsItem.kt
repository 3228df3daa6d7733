/*
 * Holds one history detail entry, an amount with the balance before and after it, bound to JSON by
 * Jackson.
 */
package com.telbelia.dynamicsapi.data.response.history.game

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, missing numbers stay 0, and a null date is left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DetailsItem(
    @field:JsonProperty("date")
    val date: String? = null,

    @field:JsonProperty("amount")
    val amount: Double = 0.0,

    @field:JsonProperty("balanceBefore")
    val balanceBefore: Double = 0.0,

    @field:JsonProperty("balanceAfter")
    val balanceAfter: Double = 0.0,

    @field:JsonProperty("id")
    val id: Long = 0
)
