/*
 * Maps a JSON object with capitalized keys, plus lowercase matchId and stakeId, into an immutable
 * value that nests its ReferenceEventItem entries in referenceEventList.
 */
package com.selvetia.app.model.rest.data.response.bet

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped rather than failing; competitorExpressMinLevel is the only non-nullable
 * field, defaulting to 0 where every other field defaults to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReferenceConflictItem(
    @JsonProperty("ExpressMinLevel") val expressMinLevel: Int? = null,
    @JsonProperty("IsExpressDenied") val isExpressDenied: Boolean? = null,
    @JsonProperty("IsOrdinarDenied") val isOrdinarDenied: Boolean? = null,
    @JsonProperty("IsSystemDenied") val isSystemDenied: Boolean? = null,
    @JsonProperty("IsOfferMarket") val isOfferMarket: Boolean? = null,
    @JsonProperty("CompetitorExpressMinLevel") val competitorExpressMinLevel: Int = 0,
    @JsonProperty("ReferenceEventList") val referenceEventList: List<ReferenceEventItem>? = null,
    @JsonProperty("matchId") val matchId: Int? = null,
    @JsonProperty("stakeId") val stakeId: Long? = null,
)
