/*
 * Holds one error item read from JSON, mapping the Message field to value and Key to key; unknown
 * fields are skipped.
 */
package com.telbelia.universalapi.data.response.base

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ErrorEntry(
    @field:JsonProperty("Message") val value: String? = null,
    @field:JsonProperty("Key") val key: String? = null
)
