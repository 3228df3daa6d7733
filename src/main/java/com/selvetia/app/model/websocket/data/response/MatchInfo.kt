/*
 * Jackson-mapped match identity where ids default to 0 and champName to null when keys are absent;
 * unknown keys are ignored.
 */
package com.selvetia.app.model.websocket.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MatchInfo(
    @JsonProperty("matchId") val matchId: Int = 0,
    @JsonProperty("champId") val champId: Int = 0,
    @JsonProperty("tournamentId") val tournamentId: Int = 0,
    @JsonProperty("champName") val champName: String? = null,
)
