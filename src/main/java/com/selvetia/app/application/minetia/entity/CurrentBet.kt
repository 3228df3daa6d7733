/*
 * Holds one current bet as read from JSON: the time it was placed and the stakes it contains.
 */
package com.selvetia.app.application.minetia.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Missing keys fall back to defaults, so betDate becomes the time of construction and
 * orderBetStakes an empty list, never null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CurrentBet(
    @field:JsonProperty("BetDate")
    val betDate: Date = Date(),
    @field:JsonProperty("OrderBetStakes")
    val orderBetStakes: List<OrderBetStake> = emptyList()
)
