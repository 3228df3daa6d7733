/*
 * Holds one stake record from a JSON response: Jackson maps each short JSON key to a named
 * constructor property. The one derived property, eventsText, builds a display label for the event
 * from the team names or the events text.
 */
package com.selvetia.app.model.rest.data.response.dravenor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and with NON_NULL any property
 * whose value is null is left out when the object is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BetStakeResponse(
    @JsonProperty("A") val argument: Double? = null,
    @JsonProperty("AS") val awayScore: Int = 0,
    @JsonProperty("AT") val awayTeam: String? = null,
    @JsonProperty("EI") val eventId: Int = 0,
    @JsonProperty("MEI") val matchEventId: Int = 0,
    @JsonProperty("E") val events: String? = null,
    @JsonProperty("D") val eventDate: String = "",
    @JsonProperty("F") val factor: Double = 0.0,
    @JsonProperty("IF") val oldFactor: Double = 0.0,
    @JsonProperty("HS") val homeScore: Int = 0,
    @JsonProperty("HT") val homeTeam: String? = null,
    @JsonProperty("PBD") val participatedInTelvaVia: Boolean = false,
    @JsonProperty("HBD") val hasTelvaVia: Boolean = false,
    @JsonProperty("HGA") val hasGoalAhead: Boolean = false,
    @JsonProperty("IST") val isSuperTip: Boolean = false,
    @JsonProperty("IsL") val isLive: Boolean = false,
    @JsonProperty("PS") val partScore: String? = null,
    @JsonProperty("SC") val stakeCode: Int = 0,
    @JsonProperty("SHSN") val showSign: Boolean = false,
    @JsonProperty("SId") val sportId: Int = 0,
    @JsonProperty("SN") val sportName: String? = null,
    @JsonProperty("SS") val scoreInfo: String = "",
    @JsonProperty("ST") val status: Int = 0,
    @JsonProperty("STI") val stakeTypeId: Int = 0,
    @JsonProperty("STKN") val stakeName: String? = null,
    @JsonProperty("STN") val stakeTypeName: String? = null,
    @JsonProperty("IA") val isAdded: Boolean = false,
    @JsonProperty("ID") val isDeleted: Boolean = false,
    @JsonProperty("TN") val tournamentName: String? = null,
    @JsonProperty("RN") val championshipName: String? = null,
    @JsonProperty("PN") val periodName: String? = null,
    @JsonProperty("CurrentScore") val currentScore: String? = null,
    @JsonProperty("PellaDexStakes") val pellaDexStakes: List<PellaDexStakesResponse>? = null,
    @JsonProperty("CT") val cardType: Int = 0,
    @JsonProperty("EPTId") val periodTypeId: Int? = null
) {
    // Prefers "home - away", then the events text, then whichever team is set
    val eventsText: String
        get() {
            when {
                // isNullOrBlank counts empty and whitespace-only names as absent, so homeTeam "A"
                // with awayTeam "B" gives "A - B", but awayTeam "  " falls through to the next
                // branch.
                !homeTeam.isNullOrBlank() && !awayTeam.isNullOrBlank() -> {
                    return "$homeTeam - $awayTeam"
                }

                !events.isNullOrBlank() -> {
                    // The smart cast from the isNullOrBlank check lets events be returned as a
                    // non-null String.
                    return events
                }

                !homeTeam.isNullOrBlank() && !awayTeam.isNullOrBlank() -> {
                    return ""
                }

                // Reached only when at most one team name is usable, so homeTeam "A" with awayTeam
                // and events both null gives "A".
                !homeTeam.isNullOrBlank() -> {
                    return homeTeam
                }
            }
            // awayTeam is returned unchecked, so a blank value such as "  " comes back as is, and
            // null becomes "".
            return awayTeam ?: ""
        }
}
