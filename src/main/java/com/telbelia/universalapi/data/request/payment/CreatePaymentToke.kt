/*
 * JSON body with two integer codes, DeviceType and PaymentMethodType, each with a constructor
 * default.
 */
package com.telbelia.universalapi.data.request.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are non-null Ints, so NON_NULL never drops them, and unknown keys are skipped on
 * reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreatePaymentToke(
    @field:JsonProperty("DeviceType") val deviceType: Int = 5,
    @field:JsonProperty("PaymentMethodType") val paymentMethodType: Int = 1
)
