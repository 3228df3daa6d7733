/*
 * Request body with optional PartnerId, ClientId and BirthDate. Under NON_NULL any null one is
 * omitted, so a null birthDate leaves JSON with just the other two keys.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TinkoffRequest (
    @field:JsonProperty("PartnerId")
    val partnerId: String?,
   @field:JsonProperty("ClientId")
    val clientId: Long?,
   @field:JsonProperty("BirthDate")
    val birthDate: String?
)
