/*
 * Describes one tournament with its nested BonusSportEventItemResponse list, giving a two-level
 * tournament-to-event shape.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields default to null and are omitted when serialized as null; like the event class, this
 * has no data-class equality.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusSportTournamentItemResponse(
    @field:JsonProperty("TournamentId")
    val tournamentId: Long? = null,
    @field:JsonProperty("TournamentName")
    val tournamentName: String? = null,
    @field:JsonProperty("Events")
    val events: List<BonusSportEventItemResponse>? = null,
)
