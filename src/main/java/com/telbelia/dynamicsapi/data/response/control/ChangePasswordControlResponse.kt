/*
 * Wraps the control tree for a change-password form, read from the "changePasswordForm" key.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing key leaves controlTreeResponse null, and that null is left out on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ChangePasswordControlResponse(
    @field:JsonProperty(value = "changePasswordForm") val controlTreeResponse: ControlTreeResponse? = null
)
