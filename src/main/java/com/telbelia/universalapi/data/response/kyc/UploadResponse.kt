/*
 * Carries the single IsUploaded flag of an upload reply.
 */
package com.telbelia.universalapi.data.response.kyc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the nullable Result flag, an absent IsUploaded key reads as false, so a missing key and
 * an explicit false look the same.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UploadResponse(
	@field:JsonProperty("IsUploaded")
	val isUploaded: Boolean=false
)
