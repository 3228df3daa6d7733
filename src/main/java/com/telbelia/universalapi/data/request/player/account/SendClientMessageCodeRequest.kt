/*
 * Pairs a nullable client identifier with an integer message type as a JSON body.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null clientIdentifier leaves out the ClientIdentifier key, while MessageType is always written
 * because an Int cannot be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SendClientMessageCodeRequest(
    @field:JsonProperty("ClientIdentifier")
    private val clientIdentifier: String?,
    @field:JsonProperty("MessageType")
    private val messageType: Int
)
