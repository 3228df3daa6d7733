/*
 * Carries the client identity fields returned for a forgot-password request, read by Jackson from
 * capitalized JSON keys.
 */
package com.telbelia.universalapi.data.response.forgotpass

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null fields are left out when this is written back to
 * JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ForgotPasswordResponse(
	@field:JsonProperty("ClientId")
	val clientId: Int? = null,
	@field:JsonProperty("ClientEmail")
	val clientEmail: String? = null,
	@field:JsonProperty("ClientLastName")
	val clientLastName: String? = null,
	@field:JsonProperty("ClientFirstName")
	val clientFirstName: String? = null
)
