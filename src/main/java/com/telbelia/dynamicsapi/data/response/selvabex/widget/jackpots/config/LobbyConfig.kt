/*
 * Jackson model of one lobby's display settings: integer type codes, boolean feature switches,
 * lobby identifiers and a URL name, plus nested TopWins and JackpotWidget sections. Unknown JSON
 * keys are skipped when reading, and nested sections that are null are left out when writing.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Where the mapper applies Kotlin defaults, scalars default to 0, false or an empty string, and
 * nested objects default to null. NON_NULL drops only nulls, so those zero, false and empty values
 * are still written. For example, input without hasFilter serializes back with hasFilter set to
 * false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LobbyConfig(

    @JsonProperty("categoryIconType") val categoryIconType: Int = 0,
    @JsonProperty("categoryView") val categoryView: Int = 0,
    @JsonProperty("dailyTopWins") val dailyTopWins: TopWins? = null,
    @JsonProperty("gridType") val gridType: Int = 0,
    @JsonProperty("groupIconTheme") val groupIconTheme: Int = 0,
    @JsonProperty("groupIconType") val groupIconType: Int = 0,
    @JsonProperty("hasFilter") val hasFilter: Boolean = false,
    @JsonProperty("hasMostLikedWidget") val hasMostLikedWidget: Boolean = false,
    @JsonProperty("hasMyCasinoSection") val hasMyCasinoSection: Boolean = false,
    @JsonProperty("isEnable") val isEnable: Boolean = false,
    @JsonProperty("jackpotWidget") val jackpotWidget: JackpotWidget? = null,
    @JsonProperty("lobbyId") val lobbyId: Int = 0,
    @JsonProperty("lobbyTypeId") val lobbyTypeId: Int = 0,
    @JsonProperty("monthlyTopWins") val monthlyTopWins: TopWins? = null,
    @JsonProperty("myTopWins") val myTopWins: TopWins? = null,
    @JsonProperty("previewType") val previewType: Int = 0,
    @JsonProperty("showCategoriesGameCount") val showCategoriesGameCount: Boolean = false,
    @JsonProperty("showGameNoteInfo") val showGameNoteInfo: Boolean = false,
    @JsonProperty("uniqueUrlName") val uniqueUrlName: String = "",
    @JsonProperty("widget") val widget: Int = 0
)
