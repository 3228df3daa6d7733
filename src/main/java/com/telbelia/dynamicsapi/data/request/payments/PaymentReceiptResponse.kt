/*
 * Holds a payment receipt reply as JSON, with the receipt text and the receipt image as Base64
 * under the key receiptImageBase64.
 */
package com.telbelia.dynamicsapi.data.request.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming keys are skipped and nulls are left out on write, but id defaults to 0 and so
 * is always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PaymentReceiptResponse(
    @JsonProperty("receipt")
    val receipt: String? = null,
    @JsonProperty("receiptImageBase64")
    val image: String? = null,
    @JsonProperty("id")
    val id: Int = 0,

    )
