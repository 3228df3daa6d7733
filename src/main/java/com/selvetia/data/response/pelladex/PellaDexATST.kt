/*
 * Maps the JSON keys S, SPS and STS to three nullable strings through Jackson.
 */
package com.selvetia.data.response.pelladex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored when reading, and null fields are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PellaDexATST(
  @JsonProperty("S") val s: String?,
  @JsonProperty("SPS") val sps: String?,
  @JsonProperty("STS") val sts: String?,
)
