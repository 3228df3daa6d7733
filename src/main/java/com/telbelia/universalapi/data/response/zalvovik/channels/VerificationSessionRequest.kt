/*
 * Request body with optional PartnerId and ClientId. Under NON_NULL a null one is left out, so
 * when both are null the JSON is an empty object.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class VerificationSessionRequest(
    @field:JsonProperty("PartnerId")
    val partnerId: String?,
    @field:JsonProperty("ClientId")
    val clientId: Long?
)
