/*
 * Maps four optional string properties, each under the JSON key of the same name.
 */
package com.telbelia.dynamicsapi.data.request.passkey

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without ignore or include annotations, Jackson's configured defaults decide how extra keys and
 * nulls are handled.
 */
data class Response(
    @JsonProperty("authenticatorData")
    val authenticatorData: String? = null,
    @JsonProperty("clientDataJSON")
    val clientDataJSON: String? = null,
    @JsonProperty("signature")
    val signature: String? = null,
    @JsonProperty("userHandle")
    val userHandle: String? = null
)
