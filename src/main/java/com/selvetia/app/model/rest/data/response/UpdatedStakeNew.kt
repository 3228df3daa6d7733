/*
 * Holds one stake's updated argument, Asian argument, factor, maximum win amount and home and away
 * scores, keyed by StakeId, as items of PlaceBetResponseNew.updatedStakes.
 */
package com.selvetia.app.model.rest.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and null when its key is absent, so an item may carry only some values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class UpdatedStakeNew(
    @field:JsonProperty("Argument")
    val argument: Double? = null,
    @field:JsonProperty("AsianArgument")
    val asianArgument: Double? = null,
    @field:JsonProperty("Factor")
    val factor: Double? = null,
    @field:JsonProperty("MaxWinAmount")
    val maxWinAmount: Double? = null,
    @field:JsonProperty("StakeId")
    val stakeID: Long? = null,
    @field:JsonProperty("HomeScore")
    val homeScore: Int? = null,
    @field:JsonProperty("AwayScore")
    val awayScore: Int? = null
)
