/*
 * Carries one lobby theme's name and Long id, nested under FilterItem.lobbyThemes.
 */
package com.telbelia.dynamicsapi.data.response.casino.filters

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * themeId is non-null, so it is always written, even as 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class LobbyThemesItem(

    @JsonProperty("name") val name: String? = null,
    @JsonProperty("themeId") val themeId: Long = 0

)
