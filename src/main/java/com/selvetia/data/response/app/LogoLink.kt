/*
 * Holds a JSON name/value pair with a last update time, all of them optional strings.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped when reading, and null properties are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class LogoLink(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("value")
    val value: String? = null,
    @JsonProperty("lastUpdateTime")
    val lastUpdateTime: String? = null
)
