/*
 * One match with its stake ids, which Jackson writes under the keys MatchId and StakeIds.
 */
package com.selvetia.app.model.websocket.data.payload

import com.fasterxml.jackson.annotation.JsonProperty

data class PellaDexSubscribeItem(
    @field:JsonProperty(value = "MatchId") val matchId: Int,
    @field:JsonProperty(value = "StakeIds") val stakeIds: List<Long>,
)
