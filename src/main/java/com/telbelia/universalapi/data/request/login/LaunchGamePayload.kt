/*
 * Jackson-mapped launch body: token, client id and product id, written under capitalised JSON
 * keys.
 */
package com.telbelia.universalapi.data.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null token is omitted when written; unknown keys are skipped when read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LaunchGamePayload(
    @field:JsonProperty("Token")
    val token: String?,
    @field:JsonProperty("ClientId")
    val clientId: Long,
    @field:JsonProperty("ProductId")
    val productId: Int = 4003,
)
