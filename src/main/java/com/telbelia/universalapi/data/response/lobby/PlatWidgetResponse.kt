/*
 * Holds a widget's settings: device type, id, widget type, and whether its background and name are
 * shown.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No property here is nullable, so NON_NULL drops nothing, and absent keys yield 0 or false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatWidgetResponse(
	@field:JsonProperty("DeviceType")
	val deviceType: Int = 0,
	@field:JsonProperty("Id")
	val id: Int = 0,
	@field:JsonProperty("WidgetType")
	val widgetType: Int = 0,
	@field:JsonProperty("ShowBackground")
	val showBackground: Boolean = false,
	@field:JsonProperty("ShowName")
	val showName: Boolean = false
)
