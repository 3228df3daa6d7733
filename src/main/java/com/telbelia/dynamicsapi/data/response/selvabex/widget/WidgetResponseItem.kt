/*
 * Describes a single widget entry with its names, language, device and widget type codes, and an
 * order value.
 */
package com.telbelia.dynamicsapi.data.response.selvabex.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No parameter has a default and none is nullable, so building an item needs all six values.
 * NON_NULL therefore never omits any of them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WidgetResponseItem(@JsonProperty(value = "defaultName") val defaultName: String,
                         @JsonProperty(value = "deviceType") val deviceType: Int,
                         @JsonProperty(value = "languageId") val languageId: String,
                         @JsonProperty(value = "lobbyWidgetType") val lobbyWidgetType: Int,
                         @JsonProperty(value = "name") val name: String,
                         @JsonProperty(value = "order") val order: Int)
