/*
 * Models a financial limit reply with one FinancialLimit for each period (day, 7 days, 30 days and
 * annual), a calendar-base flag and the remaining amounts for each period. Each FinancialLimit
 * nests this package's current, pending and operator responses. A caller therefore reaches a value
 * through a chain of nullable fields, such as limit7Days?.pending?.amount.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key limitAnnual maps to the property limit1Year, so renaming either side breaks the
 * mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDSetLimitsResponse(
    @field:JsonProperty("limit1Day") val limit1Day: FinancialLimit? = null,
    @field:JsonProperty("limit7Days") val limit7Days: FinancialLimit? = null,
    @field:JsonProperty("limit30Days") val limit30Days: FinancialLimit? = null,
    @field:JsonProperty("limitAnnual") val limit1Year: FinancialLimit? = null,
    @field:JsonProperty("isCalendarBase") val isCalendarBase: Boolean? = null,
    @field:JsonProperty("limitRemaining") val limitRemaining: RemainingLimit? = null
)
{
    /**
     * pendingApplyDate is kept as a raw String, and no date parsing happens here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class FinancialLimit(
        @field:JsonProperty("current") val current: CDCurrentLimitResponse? = null,
        @field:JsonProperty("pending") val pending: CDPendingLimitResponse? = null,
        @field:JsonProperty("operator") val operator: CDOperatorLimitResponse? = null,
        @field:JsonProperty("pendingApplyDate") val pendingApplyDate: String? = null
    )
    /**
     * These fields have no JsonProperty annotation, so on write their JSON names come from the
     * property names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class RemainingLimit(
        val dailyLimitRemaining: Double? = null,
        val weeklyLimitRemaining: Double? = null,
        val monthlyLimitRemaining: Double? = null,
        val annuallyLimitRemaining: Double? = null
    )
}
