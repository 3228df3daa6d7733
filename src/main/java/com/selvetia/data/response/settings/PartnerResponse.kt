/*
 * Holds a partner's settings as read from or written as JSON through Jackson. Every annotated
 * field is nullable and defaults to null, so a key missing from the payload leaves that setting
 * null. "Verifications" stays a raw JsonNode tree with no typed structure. The last three flags
 * have no explicit JSON name and default to false, not null.
 */
package com.selvetia.data.response.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * Unknown keys are skipped on read instead of failing. On write, null fields are left out, but the
 * three non-null flags are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerResponse(
    @field:JsonProperty("AccountSetting") val accountSetting: Int? = null,
    @field:JsonProperty("CheckWagering") val checkWagering: Boolean? = null,
    @field:JsonProperty("KeepPaymentCommissionFromClient") val keepPaymentCommissionFromClient: Boolean? = null,
    @field:JsonProperty("PaymentCommissionType") val paymentCommissionType: Int? = null,
    @field:JsonProperty("PartnerLicenseType") val partnerLicenseType: Int? = null,
    @field:JsonProperty("PaymentsByCashier") val paymentsByCashier: Boolean? = null,
    @field:JsonProperty("HasValviTro") val hasValviTro: Boolean? = null,
    @field:JsonProperty("EnableOcrVerification") val enableOcrVerification: Boolean? = null,
    @field:JsonProperty("AllowAMLConfiguration") val allowAMLConfiguration: Boolean? = null,
    @field:JsonProperty("Guid") val guid: String? = null,
    @field:JsonProperty("HasBonusCode") val hasBonusCode: Boolean? = null,
    @field:JsonProperty("TwoFactorAuthEnabled") val twoFactorAuthEnabled: Boolean? = null,
    @field:JsonProperty("DocumentVerificationTypes") val documentVerificationTypes: List<Int>? = null,
    @field:JsonProperty("Verifications") val verifications: JsonNode? = null,
    @field:JsonProperty("EnableAutoCashback") val enableAutoCashback: Boolean? = null,
    @field:JsonProperty("EnableOTPConfig") val enableOTPConfig: Boolean? = null,
    val hasPlayerProfileGdpr: Boolean = false,
    val hasRegistrationGdpr: Boolean = false,
    val hasNewNotificationSettings: Boolean = false,
)
