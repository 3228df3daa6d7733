/*
 * JSON body naming a payment request to cancel by its RequestId.
 */
package com.telbelia.universalapi.data.request.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null requestId is left out, so serializing with defaults gives an empty JSON object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CancelPaymentRequest(
    @field:JsonProperty("RequestId") val requestId: Long? = null
)
