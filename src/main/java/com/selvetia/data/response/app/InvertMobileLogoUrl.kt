/*
 * Holds a name, value and lastUpdateTime, all strings, mapped by Jackson to JSON keys of the same
 * names.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on reading, and any null field is omitted on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InvertMobileLogoUrl(
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("value")
    val value: String? = null,
    @field:JsonProperty("lastUpdateTime")
    val lastUpdateTime: String? = null
)
