/*
 * Wraps the list of lobby home widget providers under the key lobbyHomeWidgetProviders.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list defaults to empty rather than null, so NON_NULL never drops it. A default-built
 * instance writes the key as an empty array.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
class CDLobbyProvidersResponse(
    @JsonProperty("lobbyHomeWidgetProviders")
    val lobbyHomeWidgetProviders: List<CDLobbyProviderResponse> = emptyList(),
)
