/*
 * Holds a leaderboard response split into exclusive and standard tracks, each with a single "me"
 * entry (EU, SU) and a full list (EL, SL), plus a participant count under PC.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.leaderboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupStageLeaderBoard(
    @param:JsonProperty("PC")
    val participantCount: Int = 0,
    @param:JsonProperty("EU")
    val meExclusive: PredictionPromoLeaderBoardDetails? = null,
    @param:JsonProperty("SU")
    val meStandard: PredictionPromoLeaderBoardDetails? = null,
    @param:JsonProperty("EL")
    val exclusiveLeaderboard: List<PredictionPromoLeaderBoardDetails>? = null,
    @param:JsonProperty("SL")
    val standardLeaderboard: List<PredictionPromoLeaderBoardDetails>? = null,
)
