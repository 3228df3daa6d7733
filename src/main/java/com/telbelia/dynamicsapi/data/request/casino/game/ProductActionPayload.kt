/*
 * Payload identifying a lobby and a product by Long values. As a data class it compares by value,
 * and both fields always serialize.
 */
package com.telbelia.dynamicsapi.data.request.casino.game

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ProductActionPayload(
    @JsonProperty("lobbyName")
    val lobbyName: Long,
    @JsonProperty("productId")
    val productId: Long
)
