/*
 * Reads an optional name, value and last update time from JSON, all of them strings.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Tolerates unexpected fields on input and skips any null property when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class MobileLogoUrl(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("value")
    val value: String? = null,
    @JsonProperty("lastUpdateTime")
    val lastUpdateTime: String? = null
)
