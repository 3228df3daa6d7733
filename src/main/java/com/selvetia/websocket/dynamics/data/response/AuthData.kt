/*
 * Jackson model for an IsAuthorized flag; a missing key leaves the default false, and unknown keys
 * are skipped.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class AuthData(
    @field:JsonProperty("IsAuthorized")
    val isAuthorized: Boolean = false
)
