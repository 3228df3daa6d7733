/*
 * Wraps the "header" key of a response as a ControlTree.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the neighbouring control responses, the value is a ControlTree, not a
 * ControlTreeResponse. A missing key leaves header null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class HeaderControlResponse(
    @field:JsonProperty("header")
    val header: ControlTree? = null
)
