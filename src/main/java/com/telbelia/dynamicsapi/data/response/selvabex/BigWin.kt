/*
 * Holds one win entry from the bigWins list that SelvaBexResponse carries, mapped field by field
 * from JSON by Jackson.
 */
package com.telbelia.dynamicsapi.data.response.selvabex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing. Nullable strings default to null, so NON_NULL
 * drops them when written. The ids and winAmount are primitives with zero defaults, so they are
 * always written, even as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BigWin(@field:JsonProperty(value = "creationTime") val creationTime: String? = null,
             @field:JsonProperty(value = "currencyId") val currencyId: String? = null,
             @field:JsonProperty(value = "gameId") val gameId: Long = 0L,
             @field:JsonProperty(value = "gameImage") val gameImage: String? = null,
             @field:JsonProperty(value = "verticalImage") val verticalImage: String? = null,
             @field:JsonProperty(value = "gameImgAlt") val gameImgAlt: String? = null,
             @field:JsonProperty(value = "gameProviderId") val gameProviderId: Long = 0L,
             @field:JsonProperty(value = "gameUrl") val gameUrl: String? = null,
             @field:JsonProperty(value = "playerId") val playerId: String? = null,
             @field:JsonProperty(value = "winAmount") val winAmount: Double = 0.0)
