/*
 * Describes a new message with its text, subject and type, optionally tied to a parent through
 * parentId.
 */
package com.telbelia.dynamicsapi.data.request.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * message, subject and type must be given when constructing; only parentId may be null, and then
 * it is left out of the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreateMessageRequest(
    @field:JsonProperty("message")
    val message: String,

    @field:JsonProperty("subject")
    val subject: String,

    @field:JsonProperty("type")
    val type: Int,

    @field:JsonProperty("parentId")
    val parentId: String? = null,
)
