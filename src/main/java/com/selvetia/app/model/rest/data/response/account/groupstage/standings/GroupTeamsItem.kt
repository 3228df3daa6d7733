/*
 * Maps one team's row in a group's standings JSON: its position, name, team, flag, event and stake
 * ids, several Factor integer counters and a nested list of factor entries.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.standings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupTeamsItem(

    @JsonProperty("GroupPosition")
    val groupPosition: Int = 0,

    @JsonProperty("FactorP")
    val factorP: Int = 0,

    @JsonProperty("Factors")
    val factors: List<FactorsItem>? = null,

    @JsonProperty("TeamName")
    val teamName: String? = null,

    @JsonProperty("FactorW")
    val factorW: Int = 0,

    @JsonProperty("TeamId")
    val teamId: Int = 0,

    @JsonProperty("FactorResult")
    val factorResult: Int = 0,

    @JsonProperty("FactorPts")
    val factorPts: Int = 0,

    @JsonProperty("FlagId")
    val flagId: Int = 0,

    @JsonProperty("StakeId")
    val stakeId: Int = 0,

    @JsonProperty("FactorD")
    val factorD: Int = 0,

    @JsonProperty("EventId")
    val eventId: Int = 0,

    @JsonProperty("FactorGF")
    val factorGF: Int = 0,

    @JsonProperty("FactorGA")
    val factorGA: Int = 0,

    @JsonProperty("FactorL")
    val factorL: Int = 0
)
