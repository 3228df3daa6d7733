/*
 * Binds the "forgotUsernameForm" key of a response to a ControlTreeResponse.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Renaming controlTreeResponse leaves the JSON unchanged, while editing the annotation string
 * changes which key is read. A missing key gives null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ForgetUsernameControlResponse(
    @field:JsonProperty("forgotUsernameForm") val controlTreeResponse: ControlTreeResponse? = null
)
