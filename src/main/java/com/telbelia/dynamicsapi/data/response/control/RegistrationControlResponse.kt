/*
 * Wraps the control tree found under the JSON key "registrationForm". The tree stays null when
 * that key is absent and is then left out on writing.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RegistrationControlResponse(
    @field:JsonProperty("registrationForm") val registrationForm: ControlTreeResponse? = null,
)
