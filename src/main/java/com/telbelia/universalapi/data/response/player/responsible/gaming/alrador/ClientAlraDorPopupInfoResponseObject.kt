/*
 * Holds the popup data that the server returns, here only the net won amount as an optional
 * string; unknown JSON fields are ignored.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming.alrador

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ClientAlraDorPopupInfoResponseObject(
    @JsonProperty("NetWon")
    val netWon: String? = null,
)
