/*
 * Carries the per-period limit switches and the approval rule that Jackson maps from a response.
 */
package com.selvetia.data.response.app

import com.selvetia.data.enums.BrandPeriodTypeResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plain class, so it has no generated equals, copy or toString; every limit switch defaults on
 * and approval off, and since booleans are never null only periodType is dropped on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LimitSettings(
    @field:JsonProperty("dailyLimitEnabled") val dailyLimitEnabled: Boolean = true,
    @field:JsonProperty("weeklyLimitEnabled") val weeklyLimitEnabled: Boolean = true,
    @field:JsonProperty("monthlyLimitEnabled") val monthlyLimitEnabled: Boolean = true,
    @field:JsonProperty("annualLimitEnabled") val annualLimitEnabled: Boolean = true,
    @field:JsonProperty("periodType") val periodType: BrandPeriodTypeResponse? = null,

    // If admin wants to be require player request for limit changes.
    @field:JsonProperty("requestPlayerApproval") val requestPlayerApproval: Boolean = false
)
