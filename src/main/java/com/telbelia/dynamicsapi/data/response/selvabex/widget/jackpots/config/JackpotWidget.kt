/*
 * Jackson model that pairs a name with a list of WidgetInfo entries; LobbyConfig embeds it as its
 * jackpotWidget section.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Neither property has a default, but both are nullable, so a missing key leaves null rather than
 * failing construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class JackpotWidget(

    @JsonProperty("name") val name: String?,
    @JsonProperty("widgetInfos") val widgetInfos: List<WidgetInfo>?
)
