/*
 * Holds Boolean switches for the income and inheritance proofs and for other, next to an enabled
 * flag. All of them default to false, and unlike Address and Citizenship it has no
 * showUnverifiedIndicator.
 */
package com.selvetia.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Edd(
    @JsonProperty("enabled")
    val enabled: Boolean = false,
    @JsonProperty("incomeFromEmployment")
    val incomeFromEmployment: Boolean = false,
    @JsonProperty("incomeFromInvestments")
    val incomeFromInvestments: Boolean = false,
    @JsonProperty("incomeFromSales")
    val incomeFromSales: Boolean = false,
    @JsonProperty("proofOfInheritance")
    val proofOfInheritance: Boolean = false,
    @JsonProperty("other")
    val other: Boolean = false
)
