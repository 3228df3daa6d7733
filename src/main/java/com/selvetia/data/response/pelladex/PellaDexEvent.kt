/*
 * Holds one sporting event read from JSON with short keys: teams, scores, status text, live flags
 * and its stake types. It also decides, from a Config flag plus the sport id and live state,
 * whether handicap lines after a goal apply.
 */
package com.selvetia.data.response.pelladex

import com.selvetia.data.configs.Config
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on reading, and null fields are left out on writing. Every property has
 * a default, so a missing key leaves 0, an empty string, false, an empty list or null in place.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexEvent(
    @field:JsonProperty("Id")
    val id: Int = 0,
    @field:JsonProperty("EN")
    val eventNumber: Int = 0,
    @field:JsonProperty("N")
    val name: String = "",
    @field:JsonProperty("PN")
    val periodName: String? = null,
    @field:JsonProperty("HT")
    val homeTeam: String? = null,
    @field:JsonProperty("AT")
    val awayTeam: String? = null,
    @field:JsonProperty("SId")
    val sportId: Int = 0,
    @field:JsonProperty("EPTId")
    val periodTypeId: Int = 0,
    @field:JsonProperty("SN")
    val sportName: String = "",
    @field:JsonProperty("D")
    val date: String = "",
    @field:JsonProperty("HS")
    val homeScore: Int = 0,
    @field:JsonProperty("AS")
    val awayScore: Int = 0,
    @field:JsonProperty("ES")
    val eventStatus: String = "",
    @field:JsonProperty("S")
    val status: String = "",
    @field:JsonProperty("SS")
    val scoreSummary: String = "",
    @field:JsonProperty("CId")
    val competitionId: Int = 0,
    @field:JsonProperty("CN")
    val competitionName: String = "",
    @field:JsonProperty("CtN")
    val countryName: String = "",
    @field:JsonProperty("IsInL")
    val isInLive: Boolean = false,
    @field:JsonProperty("IsLS")
    val isLiveScore: Boolean = false,
    @field:JsonProperty("IsLI")
    val isLiveIndicator: Boolean = false,
    @field:JsonProperty("StakeTypes")
    val stakeTypes: List<PellaDexStakeType> = emptyList(),
    @field:JsonProperty("BannerPriority")
    val bannerPriority: String? = null,
    @field:JsonProperty("TempEventDate")
    val tempEventDate: String = "",
    @field:JsonProperty("ShortStatus")
    val shortStatus: String? = null,
    @field:JsonProperty("PeriodShortName")
    val periodShortName: String? = null,
    @field:JsonProperty("IsReverseEvent")
    val isReverseEvent: Boolean = false
) {
    // Asian Handicap Lines after Goal
    fun isHandicapLineAfterGoal(): Boolean {
        // This is true only when the Config flag is on, sportId is one of the two listed values
        // and the event is live. For example, sportId 1 with isInLive false gives false even when
        // the flag is on. If the flag is off, the sport and live checks are short-circuited and
        // never evaluated.
        return Config.isAsianHandicapViewEnabled &&
                ((sportId == 1 || sportId == 8392736) && isInLive)
    }
}
