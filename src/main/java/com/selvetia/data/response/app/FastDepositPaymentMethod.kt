/*
 * Binds one payment method entry from JSON to its name, logo link and numeric id.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null name or logoLink is left out on serialization, and a missing paymentMethodId stays 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class FastDepositPaymentMethod(

    @field:[JsonProperty(value = "logoLink")]
    val logoLink: String? = null,

    @field:[JsonProperty(value = "paymentMethodId")]
    val paymentMethodId: Int = 0,

    @field:[JsonProperty(value = "name")]
    val name: String? = null
)
