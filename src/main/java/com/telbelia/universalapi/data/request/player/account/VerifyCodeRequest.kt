/*
 * Wraps a single nullable string as a JSON body under the key Key.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With key set to null, NON_NULL yields an empty JSON object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VerifyCodeRequest(
    @field:JsonProperty("Key")
    private val key: String?
)
