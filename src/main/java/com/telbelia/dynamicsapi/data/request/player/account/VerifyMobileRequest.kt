/*
 * Holds the JSON request body that carries a mobile number, a verification code, a separate code,
 * a partner id and a client id. Jackson reads it from JSON and writes it to JSON through the
 * annotated fields.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.selvetia.data.configs.BuildConfigApp
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When reading, unknown JSON keys are skipped. When writing, null fields are left out, so
 * partnerId is always sent because it defaults to BuildConfigApp.PARTNER_ID_PLAT. Key names mix
 * casing, such as "mobileNumber" and "Code", and must match the server exactly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VerifyMobileRequest(
    @field:JsonProperty("mobileNumber")
    val mobileNumber: String? = null,
    @field:JsonProperty("verificationCode")
    val verificationCode: String? = null,
    @field:JsonProperty("Code")
    val code: String? = null,
    @field:JsonProperty("PartnerId")
    val partnerId: String = BuildConfigApp.PARTNER_ID_PLAT,
    @field:JsonProperty("ClientId")
    val clientId: Long? = null
)
