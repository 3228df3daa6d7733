/*
 * Top of the cashier payload: categories holds GetCashierResponseItem entries, each holding
 * BrandPaymentMethodsItem entries, and three display flags sit beside it.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the nested types, categories defaults to an empty list and the flags to false, all
 * non-null types, so readers need no null checks here.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class CashierResponse(
    @JsonProperty("categories") val categories: List<GetCashierResponseItem> = emptyList(),
    @JsonProperty("showUsedBalanceWithdrawalFee") val showUsedBalanceWithdrawalFee: Boolean = false,
    @JsonProperty("showUnUsedBalanceWithdrawalFee") val showUnUsedBalanceWithdrawalFee: Boolean = false,
    @JsonProperty("showWithdrawalMinMaxAmount") val showWithdrawalMinMaxAmount: Boolean = false
)
