/*
 * Holds one payment history entry as Jackson reads and writes it, mapping each PascalCase JSON key
 * to a Kotlin property through an annotation on the backing field. Every constructor parameter has
 * a default, so a key that is absent from the payload leaves that property at its default rather
 * than failing the read.
 */
package com.telbelia.universalapi.data.response.payment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, so extra fields in a payload do not break deserialization. On
 * write, NON_NULL omits only properties that are null. The non-nullable ones (isMultiSignIn,
 * allowConfirmDeposit, hasIframe, status, commissionAmount, amount and id) can never be null, so
 * they are always written. For example, an entry built with no arguments serializes with Status 0,
 * Amount 0.0, Id 0 and the three flags false, and every nullable key is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PaymentHistoryItemResponse(

    @field:JsonProperty("InfoHistory")
    val infoHistory: String? = null,

    @field:JsonProperty("Description")
    val description: String? = null,

    @field:JsonProperty("IsMultiSignIn")
    val isMultiSignIn: Boolean = false,

    @field:JsonProperty("BetShopName")
    val betShopName: String? = null,

    @field:JsonProperty("PaymentName")
    val paymentName: String? = null,

    @field:JsonProperty("WithdrawSubmitUrl")
    val withdrawSubmitUrl: String? = null,

    @field:JsonProperty("ConvertedCurrencyId")
    val convertedCurrencyId: String? = null,

    @field:JsonProperty("PaymentGatewayType")
    val paymentGatewayType: Int? = null,

    @field:JsonProperty("CurrencyId")
    val currencyId: String? = null,

    @field:JsonProperty("Reason")
    val reason: String? = null,

    @field:JsonProperty("FeePercent")
    val feePercent: Int? = null,

    @field:JsonProperty("LastUpdateTime")
    val lastUpdateTime: String? = null,

    @field:JsonProperty("CommonParam")
    val commonParam: String? = null,

    @field:JsonProperty("NetAmount")
    val netAmount: Int? = null,

    @field:JsonProperty("ExternalTransactionId")
    val externalTransactionId: String? = null,

    @field:JsonProperty("AllowConfirmDeposit")
    val allowConfirmDeposit: Boolean = false,

    @field:JsonProperty("PaymentTypeId")
    val paymentTypeId: Int? = null,

    @field:JsonProperty("HasIframe")
    val hasIframe: Boolean = false,

    @field:JsonProperty("RasUuid")
    val rasUuid: String? = null,

    @field:JsonProperty("FeeAmount")
    val feeAmount: Double? = null,

    @field:JsonProperty("Status")
    val status: Int = 0,

    @field:JsonProperty("ResponseCode")
    val responseCode: Int? = null,

    @field:JsonProperty("Parameters")
    val parameters: String? = null,

    @field:JsonProperty("CommissionAmount")
    val commissionAmount: Double = 0.0,

    @field:JsonProperty("Amount")
    val amount: Double = 0.0,

    @field:JsonProperty("ErrorNumber")
    val errorNumber: Int? = null,

    @field:JsonProperty("PartnerPaymentSettingId")
    val partnerPaymentSettingId: Long? = null,

    @field:JsonProperty("PaymentSystemId")
    val paymentSystemId: Long? = null,

    @field:JsonProperty("Info")
    val info: String? = null,

    @field:JsonProperty("RealAmount")
    val realAmount: Double? = null,

    @field:JsonProperty("RasQrUrl")
    val rasQrUrl: String? = null,

    @field:JsonProperty("Type")
    val type: Int? = null,

    @field:JsonProperty("ConvertedAmount")
    val convertedAmount: Int? = null,

    @field:JsonProperty("CreationTime")
    val creationTime: String? = null,

    @field:JsonProperty("ConvertedRate")
    val convertedRate: Int? = null,

    @field:JsonProperty("Id")
    val id: Long = 0L
)
