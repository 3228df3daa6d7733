/*
 * Holds one currency's betting limits as a data class, so instances compare by value and can be
 * copied.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * MaxWin and CurrencyId are left out of the output when null, but both limits are always written,
 * even at 0.0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CULimitsItem(

    @field:JsonProperty("MinLimit")
    val minLimit: Double = 0.0,

    @field:JsonProperty("MaxLimit")
    val maxLimit: Double = 0.0,

    @field:JsonProperty("MaxWin")
    val maxWin: Double? = null,

    @field:JsonProperty("CurrencyId")
    val currencyId: String? = null

)
