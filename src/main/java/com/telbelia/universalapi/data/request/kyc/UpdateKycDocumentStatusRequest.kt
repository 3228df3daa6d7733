/*
 * Jackson request body carrying a status code plus client and document ids, all optional.
 */
package com.telbelia.universalapi.data.request.kyc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each field is nullable and dropped when null, so a default instance serializes as an empty
 * object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class UpdateKycDocumentStatusRequest (
        @JsonProperty("Status")
        val status: Int? = null,
        @JsonProperty("ClientId")
        val clientId: Long? = null,
        @JsonProperty("Id")
        val id: Long? = null
)
