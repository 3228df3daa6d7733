package com.telbelia.dynamicsapi.data.request.passkey

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request body for signing in with an existing passkey.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PasskeyLoginRequest(
    @JsonProperty("captcha")
    val captcha: String? = null,
    @JsonProperty("captchaKey")
    val captchaKey: String? = null,
    @JsonProperty("deviceName")
    val deviceName: String? = null,
    @JsonProperty("dormantCode")
    val dormantCode: String? = null,
    @JsonProperty("extensions")
    val extensions: Extensions? = Extensions(),
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("keyCredentialType")
    val keyCredentialType: String? = null,
    @JsonProperty("lockoutResetCode")
    val lockoutResetCode: String? = null,
    @JsonProperty("rawId")
    val rawId: String? = null,
    @JsonProperty("response")
    val response: Response? = null,
    @JsonProperty("tfaCode")
    val tfaCode: String? = null,
    @JsonProperty("type")
    val type: String? = null,
    @JsonProperty("uniqueId")
    val uniqueId: String? = null,
)
