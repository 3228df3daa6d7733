/*
 * Models one payment channel entry read from JSON, holding amount bounds, currency, payment type
 * and a nested list of UsedItem records. The amount fields are non-null doubles, so they are
 * always written out; the other fields may be null.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization, and null properties are left
 * out when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ChannelsItem(

    @JsonProperty("minAmount")
    val minAmount: Double = 0.0,

    @JsonProperty("channel")
    val channel: String? = null,

    @JsonProperty("currency")
    val currency: String? = null,

    @JsonProperty("used")
    val used: List<UsedItem>? = null,

    @JsonProperty("maxAmount")
    val maxAmount: Double = 0.0,

    @JsonProperty("paymentType")
    val paymentType: String? = null
) {
    /**
     * Wraps every value in single quotes, so minAmount 10.0 prints as minAmount = '10.0' and a
     * null channel prints as channel = 'null'.
     */
    override fun toString(): String =
        "ChannelsItem{minAmount = '$minAmount',channel = '$channel',currency = '$currency',used = '$used'," +
            "maxAmount = '$maxAmount',paymentType = '$paymentType'}"
}
