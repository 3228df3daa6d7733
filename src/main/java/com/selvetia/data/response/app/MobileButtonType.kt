/*
 * Maps a named integer setting together with a free-form projectSettings payload.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because value is a non-null Int, NON_NULL never drops it, while projectSettings holds whatever
 * shape Jackson builds for untyped JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class MobileButtonType(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("value")
    val value: Int = 0,
    @JsonProperty("projectSettings")
    val projectSettings: Any? = null
)
