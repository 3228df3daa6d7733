/*
 * Wraps the list of lobby home widget action links, where each entry is a
 * CDLobbyActionLinkResponse.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list is declared non-null with an empty default, unlike the nullable lists in the other
 * responses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDLobbyActionLinksResponse(
    @JsonProperty("lobbyHomeWidgetActionLinks")
    val lobbyHomeWidgetActionLinks: List<CDLobbyActionLinkResponse> = emptyList(),
)
