/*
 * Top-level Jackson model that holds the list of WidgetInfo entries read from the JSON key
 * widgetInfos.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property is named widgetInfo but binds to the key widgetInfos, and it is null when that key
 * is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class JackPotsConfigResponse(

    @JsonProperty("widgetInfos") val widgetInfo: List<WidgetInfo>? = null
)
