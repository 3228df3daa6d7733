/*
 * Holds three optional flags for the monthly, weekly and daily periods. The response item reads
 * them from its "PartnerLimitSettings" key.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.bet.limit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because the flags are Boolean?, each one has three states: true, false, or null when the key is
 * absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerLimitSettings(
    @JsonProperty("IsMonthly")
    val isMonthly: Boolean? = null,
    @JsonProperty("IsWeekly")
    val isWeekly: Boolean? = null,
    @JsonProperty("IsDaily")
    val isDaily: Boolean? = null,
)
