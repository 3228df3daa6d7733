/*
 * Like ButtonType, but value is an Int that stays 0 instead of null.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Code reading value cannot tell an explicit 0 from a missing key, and NON_NULL always writes it
 * out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ButtonsDisplayed(
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("value")
    val value: Int = 0,
    @field:JsonProperty("projectSettings")
    val projectSettings: Any? = null,
)
