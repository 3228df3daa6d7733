/*
 * Jackson model for one event: teams, scores, date and state, and under "ST" a GroupStageStake
 * whose "S" list holds PredictionStake entries.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.group

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EventItem(
    @JvmField @field:JsonProperty("Id") val id: Int = 0,
    @JvmField @field:JsonProperty("HT") val homeTeam: String? = null,
    @JvmField @field:JsonProperty("AT") val awayTeam: String? = null,
    @JvmField @field:JsonProperty("HS") val homeScore: Int? = null,
    @JvmField @field:JsonProperty("AS") val awayScore: Int? = null,
    @JvmField @field:JsonProperty("D") val date: String? = null,
    @JvmField @field:JsonProperty("ES") val eventState: Int = 0,
    @field:JsonProperty("GroupDefaultId") val groupDefaultId: Int = 0,
    @JvmField @field:JsonProperty("ST") val stakeType: GroupStageStake? = null,
)
