/*
 * Jackson maps one betting rule from a settings response into odd counts, a factor and an
 * incorrect-odd maximum; unknown keys are skipped and missing keys leave zero.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is non-nullable, so NON_NULL never drops one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BettingRule(
    @field:JsonProperty("OddCount") val oddCount: Int = 0,
    @field:JsonProperty("OddNextCount") val oddNextCount: Int = 0,
    @field:JsonProperty("OddFactor") val oddFactor: Double = 0.0,
    @field:JsonProperty("OddIncorrectMax") val oddIncorrectMax: Int = 0,
)
