/*
 * Sends the QR code's pixels-per-module size as the JSON key QRPixelsPerModule.
 */
package com.telbelia.universalapi.data.request.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When the size is null, the key is left out entirely.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TwoFactorGenerateCodeRequest(
    @JsonProperty("QRPixelsPerModule") val qrPixelsPerModule: Int? = null
)
