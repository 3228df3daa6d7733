/*
 * Carries an optional name, value and last update time, each a string read from JSON.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra fields in the input are ignored, and nulls never appear in the serialized output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class LogoUrl(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("value")
    val value: String? = null,
    @JsonProperty("lastUpdateTime")
    val lastUpdateTime: String? = null
)
