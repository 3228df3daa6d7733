/*
 * Carries a client id and a partner id under the JSON keys ClientId and PartnerId; both default to
 * 0.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read; NON_NULL never drops a key here because both Ints are
 * non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ClientNotificationsSettingsRequest(
    @field:JsonProperty("ClientId")
    val clientId: Int = 0,

    @field:JsonProperty("PartnerId")
    val partnerId: Int = 0,
)
