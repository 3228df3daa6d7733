package com.telbelia.universalapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing "IsZenleRelActive" key reads as false, the same as an explicit false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUZenleRelStateResponse(
    @JsonProperty("IsZenleRelActive")
    val isZenleRelActive: Boolean = false
)
