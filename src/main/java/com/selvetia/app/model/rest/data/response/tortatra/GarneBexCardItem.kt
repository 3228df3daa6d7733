/*
 * Maps one card item of a response, sent with short JSON keys, onto named Kotlin properties, each
 * with an empty string, zero, false or empty list default, and nests its stakes as a list of
 * GarneBexCardItemStake values.
 */
package com.selvetia.app.model.rest.data.response.tortatra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys in the JSON that match no property are skipped rather than failing the whole read, so extra
 * fields in a response do not break parsing. On writing, NON_NULL drops null properties; eventId
 * is the only nullable one here, so it is the only key that can be left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GarneBexCardItem(
    @JsonProperty("AT") val awayTeamName: String = "",
    @JsonProperty("BF") val betFactor: Double = 0.0,
    @JsonProperty("BP") val boostedPercent: Int = 0,
    @JsonProperty("CId") val championshipId: Int = 0,
    @JsonProperty("CN") val championshipName: String = "",
    @JsonProperty("CT") val cardType: Int = 0,
    @JsonProperty("D") val date: String = "",
    @JsonProperty("EAT") val eAT: String = "",
    @JsonProperty("ECN") val eCN: String = "",
    @JsonProperty("EHT") val eHT: String = "",
    @JsonProperty("EId") val eventId: Int? = 0,
    @JsonProperty("EN") val eventName: String = "",
    @JsonProperty("ESN") val eventSportName: String = "",
    @JsonProperty("F") val oldFactor: Double = 0.0,
    @JsonProperty("GroupPriority") val groupPriority: Int = 0,
    @JsonProperty("HT") val homeTeam: String = "",
    @JsonProperty("IST") val isSuperTip: Boolean = false,
    @JsonProperty("Id") val id: String = "",
    @JsonProperty("IsInL") val isInLive: Boolean = false,
    @JsonProperty("N") val fullName: String = "",
    @JsonProperty("OrderingPriority") val orderingPriority: Int = 0,
    @JsonProperty("PEEN") val peen: String = "",
    @JsonProperty("PEN") val pen: String = "",
    @JsonProperty("PId") val parentMatchId: Int = 0,
    @JsonProperty("RId") val rId: Int = 0,
    @JsonProperty("S") val stakes: List<GarneBexCardItemStake> = listOf(),
    @JsonProperty("SId") val sportId: Int = 0,
    @JsonProperty("SN") val sportName: String = "",
    @JsonProperty("TP") val tP: Int = 0,
    @JsonProperty("ISB") val isTortaTra: Boolean = false,
)
