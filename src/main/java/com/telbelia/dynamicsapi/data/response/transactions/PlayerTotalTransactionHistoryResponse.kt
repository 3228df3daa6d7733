/*
 * Carries four nullable money totals for a player, read from JSON with unknown keys ignored;
 * totals left null are omitted when written.
 */
package com.telbelia.dynamicsapi.data.response.transactions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlayerTotalTransactionHistoryResponse(

    val totalDeposits: Double? = null,

    val totalWithdrawals: Double? = null,

    val totalBonuses: Double? = null,

    val totalCashback: Double? = null
)
