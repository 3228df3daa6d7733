/*
 * Maps each document key to an Int that defaults to 1. Its keys cover every document flag in
 * Additional, Address, Citizenship and Edd, so any key present there also has an entry here.
 */
package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading. Here enabled is an Int rather than the Boolean used by
 * the sibling classes, and it also defaults to 1. showUnverifiedIndicator has no counterpart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class DocumentPageCount(
    @JsonProperty("passport")
    val passport: Int = 1,
    @JsonProperty("idCard")
    val idCard: Int = 1,
    @JsonProperty("drivingLicense")
    val drivingLicense: Int = 1,
    @JsonProperty("bankCard")
    val bankCard: Int = 1,
    @JsonProperty("rentAgreement")
    val rentAgreement: Int = 1,
    @JsonProperty("utilityBills")
    val utilityBills: Int = 1,
    @JsonProperty("taxBills")
    val taxBills: Int = 1,
    @JsonProperty("bankStatement")
    val bankStatement: Int = 1,
    @JsonProperty("insuranceAgreement")
    val insuranceAgreement: Int = 1,
    @JsonProperty("residencyCard")
    val residencyCard: Int = 1,
    @JsonProperty("paymentMethod")
    val paymentMethod: Int = 1,
    @JsonProperty("selfie")
    val selfie: Int = 1,
    @JsonProperty("other")
    val other: Int = 1,
    @JsonProperty("enabled")
    val enabled: Int = 1,
    @JsonProperty("incomeFromEmployment")
    val incomeFromEmployment: Int = 1,
    @JsonProperty("incomeFromInvestments")
    val incomeFromInvestments: Int = 1,
    @JsonProperty("incomeFromSales")
    val incomeFromSales: Int = 1,
    @JsonProperty("proofOfInheritance")
    val proofOfInheritance: Int = 1
)
