/*
 * Maps a JSON jackpot record with the same keys and shape as JackpotBiggestData.
 */
package com.telbelia.sportapi.data.response.sport

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike JackpotBiggestData, all three properties are val, so nothing changes after decoding.
 * Missing keys give 0, 0 and null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class JackpotLatestData(
    @field:JsonProperty("A")
    val winAmount: Double = 0.0,

    @field:JsonProperty("BId")
    val betId: Long = 0,

    @field:JsonProperty("D")
    val dateTime: String? = null
)
