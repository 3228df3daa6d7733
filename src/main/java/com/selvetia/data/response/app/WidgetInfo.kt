/*
 * Maps header and footer widget ids from JSON through Jackson; the header id accepts any JSON
 * value type, while the footer id is read as an Int.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing, and null ids are omitted when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class WidgetInfo(

    @field:JsonProperty("headerWidgetId")
    val headerWidgetId: Any? = null,

    @field:JsonProperty("footerWidgetId")
    val footerWidgetId: Int? = null
)
