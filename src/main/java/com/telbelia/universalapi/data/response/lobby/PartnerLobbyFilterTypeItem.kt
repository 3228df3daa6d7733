/*
 * Describes one lobby filter type read from JSON: localized names, a default name, lists of
 * themes, limits and tournaments, and a numeric id.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing list or name stays null rather than empty, so check before iterating. The names and
 * limits lists may also contain null elements. filterTypeId falls back to 0. Nulls are left out
 * when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerLobbyFilterTypeItem(
    @field:JsonProperty("Names") val names: List<NamesItem?>? = null,
    @field:JsonProperty("ThemeList") val themeList: List<ThemeListItem>? = null,
    @field:JsonProperty("Limits") val limits: List<CULimitsItem?>? = null,
    @field:JsonProperty("DefaultName") val defaultName: String? = null,
    @field:JsonProperty("TournamentList") val tournamentList: List<TournamentListItem>? = null,
    @field:JsonProperty("FilterTypeId") val filterTypeId: Int = 0
)
