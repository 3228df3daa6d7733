package com.selvetia.app.model.websocket.data.payload

import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  CMD: 1009,
 *  MID: 226,
 *  guid: ["903a38b4-7ddf-4da2-884a-7e211c5fc5ed"]
 */
data class PellaDexUnSubScribe(
    @JsonProperty(value = "CMD") val commandCode: Int = 1009,
    @JsonProperty(value = "MID") val messageId: Int = 226,
    @JsonProperty(value = "guid") val data: List<String>
)
