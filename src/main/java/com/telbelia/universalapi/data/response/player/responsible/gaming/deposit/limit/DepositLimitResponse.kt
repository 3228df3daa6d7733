/*
 * Carries the deposit limit payload: two optional settings objects plus a title and per-period
 * message strings, each nullable so an absent key reads as null.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read and null fields are omitted on write, so an instance with only
 * message set serializes to a single Message key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DepositLimitResponse(

    @field:JsonProperty("PartnerDepositLimitSettings")
    val partnerDepositLimitSettings: PartnerDepositLimitSettings? = null,

    @field:JsonProperty("DepositLimitTitle")
    val depositLimitTitle: String? = null,

    @field:JsonProperty("Message")
    val message: String? = null,

    @field:JsonProperty("MonthlyMessage")
    val monthlyMessage: String? = null,

    @field:JsonProperty("DailyMessage")
    val dailyMessage: String? = null,

    @field:JsonProperty("ClientDepositLimitSettings")
    val clientDepositLimitSettings: ClientDepositLimitSettings? = null,

    @field:JsonProperty("WeeklyMessage")
    val weeklyMessage: String? = null
)
