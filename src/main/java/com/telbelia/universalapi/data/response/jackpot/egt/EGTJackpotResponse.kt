/*
 * Maps a jackpot reply from JSON: a currency, the digit count after the decimal point, and a list
 * of levels.
 */
package com.telbelia.universalapi.data.response.jackpot.egt

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * DigitsAfterPoint defaults to 0 when the key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EGTJackpotResponse(
    @JsonProperty("DigitsAfterPoint")
    val digitsAfterPoint: Int = 0,

    @JsonProperty("Currency")
    val currency: String? = null,

    @JsonProperty("Levels")
    val levels: List<LevelsItem>? = null
)
