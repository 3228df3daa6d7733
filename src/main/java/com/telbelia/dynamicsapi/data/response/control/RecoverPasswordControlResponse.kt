/*
 * Wraps the control tree found under the JSON key "recoverPasswordForm". Being a data class, it
 * gets value-based equals, hashCode and copy.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RecoverPasswordControlResponse(
    @field:JsonProperty("recoverPasswordForm") val controlTreeResponse: ControlTreeResponse? = null,
)
