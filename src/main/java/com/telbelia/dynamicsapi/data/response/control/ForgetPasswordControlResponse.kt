/*
 * Binds the "forgotPasswordForm" key of a response to a generic ControlTreeResponse.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ForgotPasswordControlResponse reads the same key into ForgotPasswordFormResponse, so the class
 * handed to the mapper decides which shape is parsed. A missing key leaves null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ForgetPasswordControlResponse(
    @field:JsonProperty("forgotPasswordForm") val controlTreeResponse: ControlTreeResponse? = null
)
