/*
 * Carries a code string and an integer message type, with two nullable identifiers, as a JSON
 * body.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Code and MessageType are always written, and ClientIdentifier and UniqueIdentifier appear only
 * when they are non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VerifyClientMessageCodeRequest(
    @field:JsonProperty("ClientIdentifier")
    private val clientIdentifier: String?,
    @field:JsonProperty("UniqueIdentifier")
    private val uniqueIdentifier: String?,
    @field:JsonProperty("MessageType")
    private val messageType: Int,
    @field:JsonProperty("Code")
    private val code: String
)
