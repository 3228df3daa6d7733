/*
 * Maps a group-stage prediction condition from JSON with short property keys, including two
 * separate lists of prize funds.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.condition

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default, so keys absent from the JSON give null dates, zero counts and empty
 * fund lists; dates stay as raw strings.
 */
data class GroupStageCondition(
    @JsonProperty("SD") val startDate: String? = null,
    @JsonProperty("CD") val calculateDate: String? = null,
    @JsonProperty("MP") val minimumPrizeAmount: Int = 0,
    @JsonProperty("EF") val exclusiveFunds: List<PredictionPrizeFund> = emptyList(),
    @JsonProperty("SF") val standardFunds: List<PredictionPrizeFund> = emptyList(),
    @JsonProperty("PC") val predictionCount: Int = 0,
    @JsonProperty("LED") val lastEditedDate: String? = null
)
