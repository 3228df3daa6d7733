/*
 * Wraps the "loginForm" key of a response as a LoginForm.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown sibling keys are ignored, and a missing loginForm key leaves the field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LoginControlResponse(
    @field:JsonProperty("loginForm") val loginForm: LoginForm? = null
)
