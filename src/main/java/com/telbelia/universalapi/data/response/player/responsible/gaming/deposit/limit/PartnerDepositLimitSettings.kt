/*
 * Maps the partner's deposit limit settings from JSON: the limit items, the CoolOfPeriod type and
 * value, and flags for monthly, weekly and daily limits. Every field defaults to null rather than
 * false or zero, and null fields are left out when the object is serialized.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerDepositLimitSettings(
    @JsonProperty("DepositLimitSettings")
    val depositLimitSettings: List<DepositLimitSettingsItem>? = null,
    @JsonProperty("CoolOfPeriodType")
    val coolOfPeriodType: Int? = null,
    @JsonProperty("CoolOfPeriodValue")
    val coolOfPeriodValue: Int? = null,
    @JsonProperty("IsMonthly")
    val isMonthly: Boolean? = null,
    @JsonProperty("IsWeekly")
    val isWeekly: Boolean? = null,
    @JsonProperty("IsDaily")
    val isDaily: Boolean? = null
)
