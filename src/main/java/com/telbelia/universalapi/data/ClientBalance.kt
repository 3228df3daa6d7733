/*
 * Maps a client balance reply: three amounts, a currency id and a list of BalanceItemResponse
 * entries.
 */
package com.telbelia.universalapi.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.balance.BalanceItemResponse

/**
 * The amounts default to 0.0 and cannot be null, so NON_NULL output always includes them; the list
 * and currency drop out when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ClientBalance(
    @JsonProperty("AvailableBalance") val availableBalance:Double = 0.0,
    @JsonProperty("Balances") val balances:List<BalanceItemResponse>? = null,
    @JsonProperty("CurrencyId") val currencyId:String? = null,
    @JsonProperty("BonusBalance") val bonusBalance:Double = 0.0,
    @JsonProperty("WithdrawalBalance") val withdrawalBalance:Double =0.0
)
