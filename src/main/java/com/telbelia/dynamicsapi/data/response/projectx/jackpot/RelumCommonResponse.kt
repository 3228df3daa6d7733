/*
 * Generic wrapper pairing an optional hasError flag with a payload of any type T. Unknown JSON
 * keys are skipped when reading, and null values are left out when writing.
 */
package com.telbelia.dynamicsapi.data.response.projectx.jackpot

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RelumCommonResponse<T>(
    @field:JsonProperty("hasError") val hasError: Boolean? = null,
    @field:JsonProperty("data") val data: T? = null,
)
