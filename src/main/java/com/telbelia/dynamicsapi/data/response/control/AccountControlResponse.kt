/*
 * Wraps the control tree that describes an account form, read from the "account" key.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. A missing "account" leaves controlTreeResponse null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AccountControlResponse(
    @field:JsonProperty(value = "account") val controlTreeResponse: ControlTreeResponse? = null
)
