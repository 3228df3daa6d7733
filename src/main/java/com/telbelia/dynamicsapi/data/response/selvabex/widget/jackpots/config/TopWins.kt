/*
 * Jackson model for one top-wins entry, used by LobbyConfig for its daily, monthly and personal
 * sections.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No property is nullable or has a default, so an entry whose text fields are absent or null
 * cannot be constructed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TopWins(

    @JsonProperty("defaultName") val defaultName: String,
    @JsonProperty("deviceType") val deviceType: Int,
    @JsonProperty("languageId") val languageId: String,
    @JsonProperty("lobbyWidgetType") val lobbyWidgetType: Int,
    @JsonProperty("name") val name: String,
    @JsonProperty("order") val order: Int
)
