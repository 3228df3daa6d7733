/*
 * Holds a partner's one-time-password verification settings as a JSON response object whose
 * properties are all nullable and default to null.
 */
package com.telbelia.universalapi.data.response.partner.otpconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The field target places each JsonProperty on the backing field so the capitalized names are
 * used. Any property left null is omitted from output, and unknown input properties are skipped.
 * The JSON name ResendTime maps to resendTimeInMinute.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class OtpVerificationSettingsResponse(
    @field:JsonProperty("Id") val id: Int? = null,
    @field:JsonProperty("PartnerId") val partnerId: Int? = null,
    @field:JsonProperty("Type") val type: Int? = null,
    @field:JsonProperty("LifeTime") val lifeTime: Long? = null,
    @field:JsonProperty("ResendTime") val resendTimeInMinute: Long? = null,
    @field:JsonProperty("ResendCount") val resendCount: Int? = null,
    @field:JsonProperty("LockoutPeriod") val lockoutPeriod: Long? = null,
    @field:JsonProperty("Length") val length: Int? = null,
    @field:JsonProperty("Format") val format: Int? = null,
    @field:JsonProperty("ShowOnWeb") val showOnWeb: Boolean? = null
)
