/*
 * Body of a subscription message: a live flag plus stake id lists for each match.
 */
package com.selvetia.app.model.websocket.data.payload

import com.fasterxml.jackson.annotation.JsonProperty

data class PellaDexSubscribe(
    @JsonProperty(value = "IsLive") val live: Boolean,
    @JsonProperty(value = "Subscriptions") val subscriptions: List<PellaDexSubscribeItem>,
)
