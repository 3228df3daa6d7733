package com.selvetia.websocket.megabet

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * MegaBet websocket request that carries the user token beside the command and its
 * MessagePack-encoded payload.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MegaBetMainWsRequestWitToken(
    @field:JsonProperty("RT") val command: Int,
    @field:JsonProperty("TOKEN") val token: String?,
    @field:JsonProperty("DATA") val data: ByteArray?,
)
