/*
 * Lobby configuration read from JSON. It holds optional Int values for the lobby id, lobby type id
 * and preview type, plus three on-off flags: navigation bar section, game note info and deposit
 * button on games.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The three Boolean flags are non-null and default to false, while the three Int values are
 * nullable and default to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDLobbyConfigResponse(

    @JsonProperty("lobbyId") val lobbyId: Int? = null,
    @JsonProperty("lobbyTypeId") val lobbyTypeId: Int? = null,
    @JsonProperty("previewType") val previewType: Int? = null,
    @JsonProperty("hasNavigationBarSection") val hasNavigationBarSection: Boolean = false,
    @JsonProperty("showGameNoteInfo") val showGameNoteInfo: Boolean = false,
    @JsonProperty("depositButtonOnGames") val depositButtonOnGames: Boolean = false,

    )
