/*
 * Wraps the list of lobby home widget game groups, where each entry is a CDLobbyGameGroupResponse.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list is non-null with an empty default. Unknown keys are skipped when reading, and null
 * values are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDLobbyGameGroupsResponse(
    @JsonProperty("lobbyHomeWidgetGameGroups")
    val lobbyHomeWidgetGameGroups: List<CDLobbyGameGroupResponse> = emptyList(),
)
