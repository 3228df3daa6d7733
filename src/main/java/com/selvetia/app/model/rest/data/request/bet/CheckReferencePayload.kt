/*
 * Request body that identifies a match and stake to check.
 */
package com.selvetia.app.model.rest.data.request.bet

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * There is no NON_NULL rule and no value is nullable, so defaults 0, 0L and false are always sent.
 */
data class CheckReferencePayload(
    @field:JsonProperty("matchId") private val matchId: Int = 0,
    @field:JsonProperty("stakeId") private val stakeId: Long = 0L,
    @field:JsonProperty("IsPellaDex") private val isPellaDex: Boolean = false
)
