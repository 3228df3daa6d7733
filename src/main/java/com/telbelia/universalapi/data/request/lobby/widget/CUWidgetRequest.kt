/*
 * JSON body that names one widget by id, along with a device type.
 */
package com.telbelia.universalapi.data.request.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the navigation request, Id here is non-null and is always sent; DeviceType defaults to 2.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUWidgetRequest(
    @field:JsonProperty("Id") val widgetId: Long,
    @field:JsonProperty("DeviceType") val deviceTypeId: Int = 2
)
