/*
 * Reads a set of per-document Boolean switches from JSON, plus an enabled flag and a
 * showUnverifiedIndicator flag. Each field defaults to false when it is left out of the
 * constructor. Its document keys include all of those in Address and Citizenship.
 */
package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than raising an error, so payloads with extra fields still
 * parse; NON_NULL only affects serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Additional(
    @JsonProperty("enabled")
    val enabled: Boolean = false,
    @JsonProperty("bankCard")
    val bankCard: Boolean = false,
    @JsonProperty("idCard")
    val idCard: Boolean = false,
    @JsonProperty("rentAgreement")
    val rentAgreement: Boolean = false,
    @JsonProperty("residencyCard")
    val residencyCard: Boolean = false,
    @JsonProperty("utilityBills")
    val utilityBills: Boolean = false,
    @JsonProperty("bankStatement")
    val bankStatement: Boolean = false,
    @JsonProperty("passport")
    val passport: Boolean = false,
    @JsonProperty("insuranceAgreement")
    val insuranceAgreement: Boolean = false,
    @JsonProperty("drivingLicense")
    val drivingLicense: Boolean = false,
    @JsonProperty("selfie")
    val selfie: Boolean = false,
    @JsonProperty("paymentMethod")
    val paymentMethod: Boolean = false,
    @JsonProperty("taxBills")
    val taxBills: Boolean = false,
    @JsonProperty("other")
    val other: Boolean = false,
    @JsonProperty("showUnverifiedIndicator")
    val showUnverifiedIndicator: Boolean = false
)
