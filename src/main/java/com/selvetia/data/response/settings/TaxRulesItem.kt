/*
 * Describes one tax rule: an amount range from amountFrom to amountTo, a percent and an integer
 * type code.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a zero default, so a missing key reads as 0. Because nothing is null, NON_NULL
 * never drops a field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TaxRulesItem constructor (

    @JsonProperty("AmountTo")
    val amountTo: Double = 0.0,

    @JsonProperty("TaxType")
    val taxType: Int = 0,

    @JsonProperty("AmountFrom")
    val amountFrom: Double = 0.0,

    @JsonProperty("TaxPercent")
    val taxPercent: Double = 0.0
)
