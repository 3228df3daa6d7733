/*
 * Pairs one match id with the stake ids subscribed for it.
 */
package com.selvetia.app.model.websocket.data.payload

import com.fasterxml.jackson.annotation.JsonProperty

data class PellaDexSubscribeItem(
    @JsonProperty(value = "MatchId") val matchId: Int,
    @JsonProperty(value = "StakeIds") val stakeIds: List<Long>,
)
