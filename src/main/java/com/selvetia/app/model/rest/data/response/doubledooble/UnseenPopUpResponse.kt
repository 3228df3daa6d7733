/*
 * Groups the unseen popups of one JSON response into four lists; only the double-dooble list is
 * mapped to a typed class.
 */
package com.selvetia.app.model.rest.data.response.doubledooble

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each list defaults to empty when its key is missing, though an explicit JSON null may still
 * leave it null; Any elements stay as Jackson's generic maps and values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UnseenPopUpResponse(
    @field:JsonProperty("LotteryPopups")
    val lotteryPopups: List<Any>? = emptyList(),

    @field:JsonProperty("TournamentPopups")
    val tournamentPopups: List<Any>? = emptyList(),

    @field:JsonProperty("DoubleDooblePopups")
    val doubleDooblePopups: List<UnseenDoubleDoobleResponse>? = emptyList(),

    @field:JsonProperty("MivoLiaTournamentPopups")
    val mivoLiaTournamentPopups: List<Any>? = emptyList()
)
