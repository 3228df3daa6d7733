/*
 * Describes one leaderboard entry: prize amount, type and name, place, predicted count and default
 * language id, with winners given both as strings (WI) and as numbers (WRS).
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.leaderboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys fall back to 0, 0.0 or null, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PredictionPromoLeaderBoardDetails(
    @param:JsonProperty("PA")
    val prizeAmount: Double = 0.0,
    @param:JsonProperty("WI")
    val winnerIds: List<String>? = null,
    @param:JsonProperty("PC")
    val predictedCount: Int = 0,
    @param:JsonProperty("DLID")
    val defaultLangId: Int = 0,
    @param:JsonProperty("PT")
    val prizeType: Int = 0,
    @param:JsonProperty("WRS")
    val winners: List<Long>? = null,
    @param:JsonProperty("PL")
    val place: Int = 0,
    @param:JsonProperty("PN")
    val prizeName: String? = null,
)
