/*
 * Binds the "forgotPasswordForm" key of a response to the typed ForgotPasswordFormResponse.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ForgetPasswordControlResponse maps the same key to ControlTreeResponse, so the class handed to
 * the mapper decides the parsed shape. A missing key leaves null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ForgotPasswordControlResponse(
    @field:JsonProperty("forgotPasswordForm") val forgotPasswordFormResponse: ForgotPasswordFormResponse? = null
)
