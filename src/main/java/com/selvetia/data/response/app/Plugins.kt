/*
 * Wraps a single cookies flag read from JSON.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Boolean is non-null, so it is always serialized, and extra input fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class Plugins(
    @JsonProperty("cookies")
    val cookies: Boolean = false
)
