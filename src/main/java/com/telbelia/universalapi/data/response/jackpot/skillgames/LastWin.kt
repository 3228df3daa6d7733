/*
 * Holds one last-win record read from JSON, binding the capitalised keys PrizeInCoin, Date and
 * Prize to Kotlin properties.
 */
package com.telbelia.universalapi.data.response.jackpot.skillgames

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent key leaves 0 for both prize fields and null for the date, and extra keys in the JSON
 * are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LastWin(
    @field:JsonProperty("PrizeInCoin")
    val prizeInCoin: Int = 0,
    @field:JsonProperty("Date")
    val date: String? = null,
    @field:JsonProperty("Prize")
    val prize: Int = 0
)
