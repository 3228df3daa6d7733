/*
 * Holds the result of generating a two-factor key: the account, the key for manual entry and a QR
 * setup image URL, each optional.
 */
package com.telbelia.universalapi.data.response.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming fields are ignored, and null fields are left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TwoFactorGeneratedKeyResponse(
        @JsonProperty("Account")
        val account: String? = null,

        @JsonProperty("ManualEntryKey")
        val generatedKey: String? = null,
        @JsonProperty("QrCodeSetupImageUrl")
        val qrCodeUrl: String? = null
)
