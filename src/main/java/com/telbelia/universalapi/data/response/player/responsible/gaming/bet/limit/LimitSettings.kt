/*
 * Describes one limit as a raw start-date string, an amount and a numeric period type, with no
 * parsing or validation here.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.bet.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable with a null default, so an absent key stays null and is also left out
 * when the object is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LimitSettings(
    @JsonProperty("StartDate")
    val startDate: String? = null,
    @JsonProperty("Amount")
    val amount: Double? = null,
    @JsonProperty("LimitPeriodType")
    val limitPeriodType: Int? = null,
)
