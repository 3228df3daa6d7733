package com.selvetia.websocket.megabet

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * MegaBet websocket request without a user token: the command and its MessagePack-encoded
 * payload, under the same keys as MegaBetMainWsResponse's type and data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MegaBetMainWsRequest(
    @field:JsonProperty("RT") val command: Int,
    @field:JsonProperty("DATA") val data: ByteArray?,
)
