/*
 * Carries the bets under the JSON key data; action defaults to sendToChat.
 */
package com.selvetia.app.model.rest.data.request

import com.fasterxml.jackson.annotation.JsonProperty

data class Body(
    @field:JsonProperty("data")
    val betData: List<BetDataItem>? = null,
    @field:JsonProperty("action")
    val action: String = "sendToChat"
)
