/*
 * Jackson model for a bonus count payload that carries player, brand, count and message values
 * under capitalized JSON keys.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields default to null, so a payload without Count yields a null count rather than zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class BonusCountsData(
    @field:JsonProperty("PlayerId")
    val playerId: Long? = null,
    @field:JsonProperty("BrandId")
    val brandId: Int? = null,
    @field:JsonProperty("Count")
    val count: Int? = null,
    @field:JsonProperty("Message")
    val message: String? = null
)
