/*
 * Maps a JSON reply's IsSucceeded flag and Message text.
 */
package com.telbelia.universalapi.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; both fields default to null and are omitted on output while null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUCommonSuccessResponse(
    @field:JsonProperty("IsSucceeded")
    val isSucceeded: Boolean? = null,
    @field:JsonProperty("Message")
    val message: String? = null
)
