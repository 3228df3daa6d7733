/*
 * Carries up to four identifying values as JSON (user name, email, mobile number and document
 * number), and only the ones that are set are written.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming keys are ignored, so extra fields do not make reading fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CheckDataRequest (
    @JsonProperty("userName")
    val userName: String? = null,
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("mobileNumber")
    val mobileNumber: String? = null,
    @JsonProperty("documentNumber")
    val documentNumber: String? = null,
)
