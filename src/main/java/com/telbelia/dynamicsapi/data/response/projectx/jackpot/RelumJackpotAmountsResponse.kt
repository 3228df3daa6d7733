/*
 * Describes the amounts of one jackpot. It holds the jackpot identity, its currency and a list of
 * per-level entries, and each entry pairs a level id with a numeric amount.
 */
package com.telbelia.dynamicsapi.data.response.projectx.jackpot

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three properties are nullable and default to null. A reply that lacks some of these keys
 * still has a place for each one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RelumJackpotAmountsResponse(
    @field:JsonProperty("jackpotIdentity") val jackpotIdentity: String? = null,
    @field:JsonProperty("currency") val currency: String? = null,
    @field:JsonProperty("levelAmounts") val levelAmounts: List<LevelAmounts>? = null,
) {
    /**
     * One level's entry. Unlike the other properties here, levelAmount is a non-null Double with a
     * default of 0.0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class LevelAmounts(
        @field:JsonProperty("levelId") val levelId: String? = null,
        @field:JsonProperty("levelAmount") val levelAmount: Double = 0.0,
    )
}
