/*
 * Describes one message read from JSON, with ids, times, title, body and state flags, plus a list
 * of nested messages of the same class, so nesting can go to any depth.
 */
package com.telbelia.dynamicsapi.data.response.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent state becomes -1 while an absent type becomes 0; clientMessageFields maps the key
 * "clientMessageFiels", and lastType and lastState keep whatever JSON value arrives, such as a
 * number, string or map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MessagesItem(

	@field:JsonProperty("nestedMessages")
	val nestedMessages: List<MessagesItem>? = null,

	@field:JsonProperty("creationTime")
	val creationTime: String? = null,

	@field:JsonProperty("title")
	val title: String? = null,

	@field:JsonProperty("id")
	val id: String? = null,

	@field:JsonProperty("state")
	val state: Int = -1,

	@field:JsonProperty("canAnswer")
	val canAnswer: Boolean = false,

	@field:JsonProperty("body")
	val body: String? = null,

	@field:JsonProperty("type")
	val type: Int = 0,

	@field:JsonProperty("parentId")
	val parentId: Int? = null,

	@field:JsonProperty("lastUpdateTime")
	val lastUpdateTime: String? = null,

	@field:JsonProperty("clientMessageFiels")
	val clientMessageFields: List<ClientField?>? = null,

	@field:JsonProperty("isRead")
	val isRead: Boolean = false,

	@field:JsonProperty("lastType")
	val lastType: Any? = null,

	@field:JsonProperty("lastState")
	val lastState: Any? = null
)
