/*
 * Groups DepositLimitItem lists under the JSON keys Daily, Monthly and Weekly; a period absent
 * from the input stays null.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null periods are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ClientDepositLimitSettings(

    @field:JsonProperty("Daily")
    val daily: List<DepositLimitItem>? = null,

    @field:JsonProperty("Monthly")
    val monthly: List<DepositLimitItem>? = null,

    @field:JsonProperty("Weekly")
    val weekly: List<DepositLimitItem>? = null
)
