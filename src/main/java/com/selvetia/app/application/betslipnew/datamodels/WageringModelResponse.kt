/*
 * Holds wagering figures read from JSON, where Jackson maps short keys such as T, R, MinO and RTC
 * onto the descriptive property names.
 */
package com.selvetia.app.application.betslipnew.datamodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped rather than failing, and null properties are left out when written; all
 * values are nullable with a null default except remainingTurnoverCount, which is declared with a
 * default of 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class WageringModelResponse(

    @JsonProperty("T")
    val turnover: Double? = null,

    @JsonProperty("R")
    val remain: Double? = null,

    @JsonProperty("MinO")
    val minOdd: Double? = null,

    @JsonProperty("MaxO")
    val maxOdd: Double? = null,

    @JsonProperty("TC")
    val turnoverCount: Int? = null,

    @JsonProperty("RTC")
    val remainingTurnoverCount: Int = 0,

    @JsonProperty("MinTO")
    val minTotalOdd: Double? = null,

    @JsonProperty("MaxTO")
    val maxTotalOdd: Double? = null,
)
