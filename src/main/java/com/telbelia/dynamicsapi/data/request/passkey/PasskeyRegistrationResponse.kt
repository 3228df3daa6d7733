/*
 * Models a passkey registration request body that Jackson maps to and from JSON: the credential
 * identifiers and type, a nested PasskeyResponseData, and optional password, device-name,
 * unique-id and name fields.
 */
package com.telbelia.dynamicsapi.data.request.passkey

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped instead of failing the mapping, and serialization leaves out only
 * null properties, so empty-string values are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PasskeyRegistrationResponse(
    @JsonProperty("rawId")
    val rawId: String = "",

    @JsonProperty("authenticatorAttachment")
    val authenticatorAttachment: String = "",

    @JsonProperty("type")
    val type: String = "",

    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("response")
    val response: PasskeyResponseData? = null,

    @JsonProperty("password")
    val password: String? = "",

    @JsonProperty("deviceName")
    val deviceName: String? = "",

    @JsonProperty("uniqueId")
    val uniqueId: String? = "",

    @JsonProperty("name")
    val name: String? = ""
)
