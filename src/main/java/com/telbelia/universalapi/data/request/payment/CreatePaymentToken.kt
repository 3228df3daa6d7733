/*
 * Serializes a DeviceType and a PaymentMethodType code, which default to 5 and 1 when not passed.
 */
package com.telbelia.universalapi.data.request.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both keys always appear in the output because neither can be null, and extra incoming keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreatePaymentToken(
    @field:JsonProperty("DeviceType") val deviceType: Int = 5,
    @field:JsonProperty("PaymentMethodType") val paymentMethodType: Int = 1
)
