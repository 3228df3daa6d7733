/*
 * Describes a single bet record in the history reply, with amounts, dates, provider and product
 * details under capitalized JSON names.
 */
package com.telbelia.universalapi.data.response.game.history

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Numeric fields default to zero and text fields to null, so an absent BetAmount reads the same as
 * an explicit 0.0; dates stay as raw strings and are not parsed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatBetsItem(
    @field:JsonProperty("ProviderName")
    val providerName: String? = null,
    @field:JsonProperty("WinDate")
    val winDate: String? = null,
    @field:JsonProperty("BetAmount")
    val betAmount: Double = 0.0,
    @field:JsonProperty("BetTypeId")
    val betTypeId: Int = 0,
    @field:JsonProperty("PossibleWin")
    val possibleWin: Double = 0.0,
    @field:JsonProperty("ProductName")
    val productName: String? = null,
    @field:JsonProperty("State")
    val state: Int = 0,
    @field:JsonProperty("BetDate")
    val betDate: String? = null,
    @field:JsonProperty("ClientId")
    val clientId: Int = 0,
    @field:JsonProperty("BetDocumentId")
    val betDocumentId: Long = 0,
    @field:JsonProperty("GameProviderId")
    val gameProviderId: Int = 0,
    @field:JsonProperty("WinAmount")
    val winAmount: Double = 0.0
)
