/*
 * Holds one JSON object with three optional text values read from keys S, SPS and STS, each null
 * when absent.
 */
package com.selvetia.data.response.pelladex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexHTST constructor(
    @JsonProperty("S") val s: String?,
    @JsonProperty("SPS") val sps: String?,
    @JsonProperty("STS") val sts: String?
)
