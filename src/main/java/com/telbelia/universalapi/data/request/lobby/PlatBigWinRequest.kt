/*
 * JSON request body carrying device, currency, date type and widget type values, written by
 * Jackson.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * deviceType and deviceTypeId are separate keys that both default to 2 and are always sent, so
 * setting one leaves the other unchanged; the JSON key names mix lower and upper camel case.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatBigWinRequest(
    @JsonProperty("deviceType")
    val deviceType: Int = 2,
    @JsonProperty("deviceTypeId")
    val deviceTypeId: Int = 2,

    @JsonProperty("ClientCurrencyId")
    val clientCurrencyId: String? = null,

    @JsonProperty("DateType")
    val dateType: Int? = null,

    @JsonProperty("WidgetType")
    val widgetType: Int? = null,

    )
