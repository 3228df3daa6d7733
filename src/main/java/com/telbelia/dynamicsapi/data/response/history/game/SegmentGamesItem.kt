/*
 * Binds one JSON record linking a game id and name to a segment id and name, with creation date
 * and creator id kept as plain strings.
 */
package com.telbelia.dynamicsapi.data.response.history.game

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing ids default to 0, so 0 also means absent; null strings are omitted when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SegmentGamesItem(
    @field:JsonProperty("gameId")
    val gameId: Int = 0,

    @field:JsonProperty("game")
    val game: String? = null,

    @field:JsonProperty("createdDate")
    val createdDate: String? = null,

    @field:JsonProperty("segmentId")
    val segmentId: Int = 0,

    @field:JsonProperty("segmentGame")
    val segmentGame: String? = null,

    @field:JsonProperty("createdById")
    val createdById: String? = null
)
