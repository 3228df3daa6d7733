/*
 * Wraps one response of messages with a count and a hasNext flag.
 */
package com.telbelia.dynamicsapi.data.response.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing messages key leaves the list null rather than empty, so callers must check it; count
 * and hasNext default to 0 and false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MessagesResponse(

	@field:JsonProperty("count")
	val count: Int = 0,

	@field:JsonProperty("messages")
	val messages: List<MessagesItem>? = null,

	@field:JsonProperty("hasNext")
	val hasNext: Boolean = false
)
