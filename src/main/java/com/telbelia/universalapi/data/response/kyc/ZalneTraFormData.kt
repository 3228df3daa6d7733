/*
 * Carries the FormUrl string from a JSON reply, or null when that key is absent.
 */
package com.telbelia.universalapi.data.response.kyc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on reading, and a null formUrl is left out when this object is written
 * back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ZalneTraFormData(
    @field:JsonProperty("FormUrl")
    val formUrl: String?=null
)
