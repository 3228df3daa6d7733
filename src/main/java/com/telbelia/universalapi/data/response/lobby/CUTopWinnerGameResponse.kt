/*
 * Holds one top-winner record that Jackson reads from JSON, binding each PascalCase key to its
 * property and leaving missing keys at 0, false or null.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Not a data class, so equality is by reference; CreationTime stays an unparsed string, and
 * WinAmount is read as a Long while Amount is an Int.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUTopWinnerGameResponse(
    @JsonProperty("GameId")
    val gameId: Long = 0,

    @JsonProperty("GameUrl")
    val gameUrl: String? = null,
    @JsonProperty("GameImage")
    val gameImage: String? = null,
    @JsonProperty("GameImgAlt")
    val gameImgAlt: String? = null,
    @JsonProperty("PlayerId")
    val playerId: String? = null,
    @JsonProperty("WinAmount")
    val winAmount: Long = 0,
    @JsonProperty("CurrencyId")
    val currencyId: String? = null,
    @JsonProperty("CreationTime")
    val creationTime: String? = null,
    @JsonProperty("HasDemo")
    val hasDemo: Boolean = false,
    @JsonProperty("GameProviderId")
    val gameProviderId: Long = 0,
    @JsonProperty("IsFromRgsCdn")
    val isFromRgsCdn: Boolean = false,
    @JsonProperty("Amount")
    val amount: Int = 0,
)
