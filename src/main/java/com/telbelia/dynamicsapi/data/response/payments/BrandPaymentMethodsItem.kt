/*
 * Models one payment method inside a cashier category, read from JSON by Jackson. It sits in
 * GetCashierResponseItem.brandPaymentMethods and nests its own ControlsItem list and a
 * ProcessingPeriod. Unknown JSON fields are skipped instead of failing the read, and null
 * properties are left out when the object is written back.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only nulls, so the non-null Int and Long fields are always written, even at 0,
 * while unset strings, lists and the showWithdrawableAmount flag are omitted. maxAmount is a Long
 * but minAmount is an Int.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class BrandPaymentMethodsItem(
    @JsonProperty("minAmount") val minAmount: Int = 0,
    @JsonProperty("controls") val controls: List<ControlsItem>? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("depositFee") val depositFee: Int = 0,
    @JsonProperty("unusedBalanceWithdrawalFee") val unusedBalanceWithdrawalFee: Int = 0,
    @JsonProperty("logoUrl") val logoUrl: String? = null,
    @JsonProperty("paymentMethodId") val paymentMethodId: Int = 0,
    @JsonProperty("brandId") val brandId: Int = 0,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("processingOption") val processingOption: Int = 0,
    @JsonProperty("maxAmount") val maxAmount: Long = 0,
    @JsonProperty("showWithdrawableAmount") val showWithdrawableAmount: Boolean? = null,
    @JsonProperty("paymentMethodType") val paymentMethodType: Int = 0,
    @JsonProperty("processingPeriod") val processingPeriod: ProcessingPeriod? = null,
    @JsonProperty("usedBalanceWithdrawalFee") val usedBalanceWithdrawalFee: Int = 0,
    @JsonProperty("info") val info: String? = null
)
