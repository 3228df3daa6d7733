/*
 * Holds which sports, tournaments and events allow which stake type ids, plus a map of string keys
 * to flags read from "RO" that the lookup methods query. Missing JSON keys leave empty maps or
 * null, and unknown keys are ignored. A null result from a lookup means either no map or no entry
 * for that key.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AllowedEventsModelResponse(
    @field:JsonProperty(value="SIdSTId", required = false, defaultValue = "")
    val sportIdsStakeTypeIds: Map<String, List<Int>> = mapOf(),
    @field:JsonProperty(value="TIdSTId", required = false, defaultValue = "")
    val tournamentIdsStakeTypeIds: Map<String, List<Int>> = mapOf(),
    @field:JsonProperty(value="EIdSTId", required = false, defaultValue = "")
    val eventIdsStakeTypeIds: Map<String, List<Int>> = mapOf(),
    @field:JsonProperty(value="STIFA", required = false, defaultValue = "")
    val stakeTypeIdsForAll: Set<Int>? = null,
    @field:JsonProperty(value="RO", required = false, defaultValue = "")
    val fuckingMap: Map<String, Boolean>? = null,
) {

    /**
     * True only when the "ALL" entry is true; a null map, a missing key or false all give false.
     */
    fun getAll(): Boolean {
        fuckingMap?.let {
            return it["ALL"] == true
        } ?: return false
    }
    /**
     * For example, eventById(42) reads the key "E42".
     */
    fun eventById(id: Int): Boolean? = fuckingMap?.get("E$id")

    /**
     * eventId comes first here, while the sport and tournament variants take marketId first;
     * marketId 7 with eventId 42 reads "M7E42".
     */
    fun eventByIdMarketId(eventId: Int , marketId: Int): Boolean? = fuckingMap?.get("M${marketId}E${eventId}")

    fun sportById(id: Int): Boolean? = fuckingMap?.get("S$id")

    fun sportByIdMarketId(marketId: Int , sportId: Int): Boolean? = fuckingMap?.get("M${marketId}S${sportId}")

    fun tournamentById(id: Int): Boolean? = fuckingMap?.get("T$id")

    fun tournamentByIdMarketId(marketId: Int , tournamentId: Int): Boolean? = fuckingMap?.get("M${marketId}T${tournamentId}")


}
