/*
 * Carries the single Result flag of a status-update reply.
 */
package com.telbelia.universalapi.data.response.kyc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Result is nullable, so an absent key gives null rather than false, and callers should keep null
 * apart from an explicit false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StatusUpdateResponse(
	@field:JsonProperty("Result")
	val result: Boolean?=null
)
