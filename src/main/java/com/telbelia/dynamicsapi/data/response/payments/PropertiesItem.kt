/*
 * Holds one payment-method property read from JSON: ids, a name, a value, a deposit flag and
 * untyped translation and control data. Every field is nullable and defaults to null.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and NON_NULL drops any field still null when written, so keys
 * missing from the input are also left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PropertiesItem(

    @field:JsonProperty("paymentMethodId")
    val paymentMethodId: Int? = null,

    @field:JsonProperty("translations")
    val translations: List<Any?>? = null,

    @field:JsonProperty("brandId")
    val brandId: Int? = null,

    @field:JsonProperty("name")
    val name: String? = null,

    @field:JsonProperty("translation")
    val translation: Any? = null,

    @field:JsonProperty("control")
    val control: Any? = null,

    @field:JsonProperty("controlId")
    val controlId: Int? = null,

    @field:JsonProperty("isDeposit")
    val isDeposit: Boolean? = null,

    @field:JsonProperty("value")
    val value: String? = null
)
