/*
 * Builds a top-wins JSON request whose property deviceTypeId is written under the DeviceType key,
 * not DeviceTypeId.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL does not skip empty lists, so the default widgetTypes serializes as an empty
 * WidgetTypes array.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUMyTopWinsRequest(
    @field:JsonProperty("DeviceType")
    val deviceTypeId: Int = 2,
    @field:JsonProperty("WidgetTypes")
    val widgetTypes: List<Int> = emptyList()
)
