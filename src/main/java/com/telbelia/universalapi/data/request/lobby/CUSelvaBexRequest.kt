/*
 * JSON request body with a device type, currency and lists of widget and date type codes, written
 * by Jackson.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key DeviceType maps to deviceTypeId, and NON_NULL keeps empty lists, so unset
 * widgetTypes and dateTypes are sent as [].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUSelvaBexRequest(

    @JsonProperty("DeviceType")
    val deviceTypeId: Int = 2,

    @JsonProperty("ClientCurrencyId")
    val clientCurrencyId: String? = null,

    @JsonProperty("WidgetTypes")
    val widgetTypes: List<Int> = emptyList(),

    @JsonProperty("DateTypes")
    val dateTypes: List<Int> = emptyList(),

    )
