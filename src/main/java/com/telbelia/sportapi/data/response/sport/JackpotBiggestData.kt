/*
 * Maps a compact JSON jackpot record, with keys A, BId and D, onto a data class.
 */
package com.telbelia.sportapi.data.response.sport

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys fall back to 0 or null. betId and dateTime are var, so they can be changed after
 * decoding, and dateTime stays an unparsed string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class JackpotBiggestData(
    @field:JsonProperty("A")
    val winAmount: Double = 0.0,

    @field:JsonProperty("BId")
    var betId: Long = 0,

    @field:JsonProperty("D")
    var dateTime: String? = null
)
