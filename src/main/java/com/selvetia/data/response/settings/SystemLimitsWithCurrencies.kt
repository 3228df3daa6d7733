/*
 * Holds bet and win limits from a settings response, read and written by Jackson; each limit is a
 * map from a string key to an amount. Every map is nullable and defaults to null, so a limit the
 * response leaves out stays null.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown, response keys not listed here are skipped instead of failing the parse.
 * NON_NULL leaves null maps out when this object is written back to JSON. The field target puts
 * each JSON name on the backing field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SystemLimitsWithCurrencies constructor(
    @field:JsonProperty("MinSingleBetAmount")
    val minSingleBetAmount: Map<String, Double>? = null,

    @field:JsonProperty("MinSingleBetAmount_Live")
    val minSingleBetAmountLive: Map<String, Double>? = null,

    @field:JsonProperty("MaxSingleBetAmount")
    val maxSingleBetAmount: Map<String, Double>? = null,

    @field:JsonProperty("MaxSingleBetAmount_Live")
    val maxSingleBetAmountLive: Map<String, Double>? = null,

    @field:JsonProperty("MinExpressBetAmount")
    val minExpressBetAmount: Map<String, Double>? = null,

    @field:JsonProperty("MaxExpressBetAmount")
    val maxExpressBetAmount: Map<String, Double>? = null,

    @field:JsonProperty("MinSystemBetAmount")
    val minSystemBetAmount: Map<String, Double>? = null,

    @field:JsonProperty("MinSystemExpressAmount")
    val minSystemExpressAmount: Map<String, Double>? = null,

    @field:JsonProperty("MaxSystemBetAmount")
    val maxSystemBetAmount: Map<String, Double>? = null,

    @field:JsonProperty("MaxWinAmount")
    val maxWinAmount: Map<String, Double>? = null
)
