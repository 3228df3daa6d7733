/*
 * Jackson model of a single widget setting entry, collected in lists by JackPotsConfigResponse and
 * JackpotWidget.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All five integers default to 0 and are never null, so NON_NULL still writes every one of them,
 * zeros included.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WidgetInfo(
    @JsonProperty("id") val id: Int = 0,
    @JsonProperty("levelId") val levelId: Int = 0,
    @JsonProperty("lobbyWidgetSettingId") val lobbyWidgetSettingId: Int = 0,
    @JsonProperty("order") val order: Int = 0,
    @JsonProperty("state") val state: Int = 0
)
