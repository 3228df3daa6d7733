/*
 * Models the JSON body for sending a message, with its subject and text under the keys Subject and
 * Message.
 */
package com.telbelia.universalapi.data.request.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_NULL, a null parentId is dropped from the JSON, while subject and message are always
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SendMessagePayload(
    @field:JsonProperty("Subject")
    val subject: String,
    @field:JsonProperty("Message")
    val message: String,
    @field:JsonProperty("ParentId")
    val parentId: String?
)
