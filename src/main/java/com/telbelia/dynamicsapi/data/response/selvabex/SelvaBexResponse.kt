/*
 * Wraps a list of BigWin entries together with the widget's name, type and a digit count.
 */
package com.telbelia.dynamicsapi.data.response.selvabex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * bigWins defaults to an empty list, never null. widgetType and digitsAfterPoint fall back to 0,
 * and 0 is still written under NON_NULL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SelvaBexResponse(@JsonProperty(value = "bigWins") val bigWins: List<BigWin> = emptyList(),
                         @JsonProperty(value = "digitsAfterPoint") val digitsAfterPoint: Int = 0,
                         @JsonProperty(value = "name") val name: String? = null,
                         @JsonProperty(value = "widgetType") val widgetType: Int = 0)
