/*
 * Result of a cashback request as read by Jackson, with the server's Id, State, amount, texts,
 * frequency, reward type and currency.
 */
package com.telbelia.universalapi.data.response.cashback

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only id is non-null, defaulting to 0; other fields stay null when absent, and NON_NULL omits
 * nulls on serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUCashbackRequestResponse(
    @field:JsonProperty("Id")
    val id: Long = 0,
    @field:JsonProperty("State")
    val state: Int? = null,
    @field:JsonProperty("CashbackAmount")
    val amount: Double? = null,
    @field:JsonProperty("Title")
    val title: String? = null,
    @field:JsonProperty("Message")
    val message: String? = null,
    @field:JsonProperty("RequestFrequency")
    val requestFrequency: Long? = null,
    @field:JsonProperty("CashbackRewardType")
    val rewardType: Int? = null,
    @field:JsonProperty("CurrencyId")
    val currencyId: String? = null
)
