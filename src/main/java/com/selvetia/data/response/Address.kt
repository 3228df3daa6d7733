/*
 * Holds Boolean switches for a narrower group of agreements, bills and statements. It has the same
 * enabled and showUnverifiedIndicator pair as Additional, and each field defaults to false.
 */
package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Same Jackson rules as Additional: unknown keys are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Address(
    @JsonProperty("enabled")
    val enabled: Boolean = false,
    @JsonProperty("insuranceAgreement")
    val insuranceAgreement: Boolean = false,
    @JsonProperty("rentAgreement")
    val rentAgreement: Boolean = false,
    @JsonProperty("utilityBills")
    val utilityBills: Boolean = false,
    @JsonProperty("bankStatement")
    val bankStatement: Boolean = false,
    @JsonProperty("taxBills")
    val taxBills: Boolean = false,
    @JsonProperty("showUnverifiedIndicator")
    val showUnverifiedIndicator: Boolean = false
)
