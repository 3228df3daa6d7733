/*
 * Maps one prize fund entry from JSON; only the prediction count is nullable, so a missing value
 * stays distinct from zero.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.condition

import com.fasterxml.jackson.annotation.JsonProperty

data class PredictionPrizeFund(
    @JsonProperty("PA") val prizeAmount: Int = 0,
    @JsonProperty("PC") val acceptablePredictions: Int? = null,
    @JsonProperty("DLID") val languageId: Int = 0,
    @JsonProperty("PT") val prizeType: Int = 0,
    @JsonProperty("PN") val prizeName: String? = null
)
