/*
 * Wraps a sport API reply as a status code, a message and a typed payload.
 */
package com.telbelia.sportapi.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Result defaults to -1, so a missing key differs from 0. Decoding into DATA needs the full
 * generic type given to Jackson; otherwise the payload becomes a map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SportResponseData<DATA>(
    @field:JsonProperty("Result")
    val result: Int = -1,

    @field:JsonProperty("Message")
    val message: String? = null,

    @field:JsonProperty("Data")
    val data: DATA? = null
)
