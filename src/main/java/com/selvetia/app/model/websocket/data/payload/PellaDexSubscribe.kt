/*
 * Jackson maps this DATA body's fields to the JSON keys IsLive and Subscriptions inside a
 * PellaDexPayload.
 */
package com.selvetia.app.model.websocket.data.payload

import com.fasterxml.jackson.annotation.JsonProperty

data class PellaDexSubscribe(
    @field:JsonProperty(value = "IsLive") val live: Boolean,
    @field:JsonProperty(value = "Subscriptions") val subscriptions: List<PellaDexSubscribeItem>,
)
