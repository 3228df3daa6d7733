package com.telbelia.universalapi.data.request.partner

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.partner.PartnerGdprPayloadType

/**
 * Type defaults to the PartnerGdprPayloadType.Registration code; unknown fields are ignored when
 * reading JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerGDPRPayload(
    @field:JsonProperty("Type")
    val type: Int = PartnerGdprPayloadType.Registration.value
)
