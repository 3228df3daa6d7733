/*
 * Jackson target for one payment-history entry. Unknown JSON properties are ignored, so extra
 * fields in a response do not fail parsing. Non-nullable fields (id, amount, commissionAmount,
 * taxPercentCalculatedAmount, statusId, hasReceipt) fall back to zero or false when missing.
 * Nullable ones stay null, and NON_NULL leaves them out when the object is serialized again.
 */
package com.telbelia.dynamicsapi.data.request.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PaymentHistoryItemNewPlatResponse(
    @field:JsonProperty("id")
    val id: Long = 0L,

    @field:JsonProperty("creationTime")
    val creationTime: String? = null,

    @field:JsonProperty("amount")
    val amount: Double = 0.0,

    @field:JsonProperty("finalAmount")
    val finalAmount: Double? = null,

    @field:JsonProperty("reason")
    val reason: String? = null,

    @field:JsonProperty("commissionAmount")
    val commissionAmount: Double = 0.0,

    @field:JsonProperty("paymentName")
    val paymentName: String? = null,

    @field:JsonProperty("taxFixedAmount")
    val taxFixedAmount: Double? = null,

    @field:JsonProperty("taxPercent")
    val taxPercent: Double? = null,

    @field:JsonProperty("taxPercentCalculatedAmount")
    val taxPercentCalculatedAmount: Double = 0.0,

    @field:JsonProperty("totalTaxes")
    val totalTaxes: Double? = null,

    @field:JsonProperty("statusId")
    val statusId: Int = 0,

    @field:JsonProperty("status")
    val status: String? = null,

    @field:JsonProperty("feeAmount")
    val feeAmount: Double? = null,

    @field:JsonProperty("withdrawSubmitUrl")
    val withdrawSubmitUrl: String? = null,

    @field:JsonProperty("paymentGatewayTransactionId")
    val paymentGatewayTransactionId: String? = null,

    @field:JsonProperty("hasReceipt")
    val hasReceipt: Boolean = false,
)
