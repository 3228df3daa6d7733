/*
 * Describes one transaction row with document, payment, game provider, client and currency
 * attributes, mapped from PascalCase JSON keys. These rows are the elements of
 * TransactionPlatResponse's transactions list. Unknown keys are skipped when reading.
 */
package com.telbelia.universalapi.data.response.transaction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only amount, documentId and id are non-null, with zero defaults, so they are always serialized;
 * for example, a row without Id is written with "Id":0. Every other field is nullable and left out
 * of the output when null. CurrencyId is a String, unlike the integer identifiers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TransactionsPlatItem(
        @field:JsonProperty("DocumentState") val documentState: Int? = null,
        @field:JsonProperty("AccountId") val accountId: Int? = null,
        @field:JsonProperty("PaymentRequestId") val paymentRequestId: Int? = null,
        @field:JsonProperty("ProductName") val productName: String? = null,
        @field:JsonProperty("OperationTypeName") val operationTypeName: String? = null,
        @field:JsonProperty("PaymentSystemName") val paymentSystemName: String? = null,
        @field:JsonProperty("Amount") val amount: Double = 0.0,
        @field:JsonProperty("DocumentId") val documentId: Long = 0,
        @field:JsonProperty("GameProviderName") val gameProviderName: String? = null,
        @field:JsonProperty("PartnerPaymentSettingId") val partnerPaymentSettingId: Int? = null,
        @field:JsonProperty("OperationTypeId") val operationTypeId: Int? = null,
        @field:JsonProperty("Info") val info: String? = null,
        @field:JsonProperty("GameProviderId") val gameProviderId: Int? = null,
        @field:JsonProperty("CurrencyId") val currencyId: String? = null,
        @field:JsonProperty("Type") val type: Int? = null,
        @field:JsonProperty("CreationTime") val creationTime: String? = null,
        @field:JsonProperty("ClientId") val clientId: Int? = null,
        @field:JsonProperty("Id") val id: Long = 0,
)
