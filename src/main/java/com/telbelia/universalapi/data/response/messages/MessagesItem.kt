package com.telbelia.universalapi.data.response.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MessagesItem(
    @JsonProperty("Id") val id: String? = null,
    @JsonProperty("Type") val type: Int = 0,
    @JsonProperty("LastUpdateTime") val lastUpdateTime: String? = null,
    @JsonProperty("State") val state: Int = 1,
    @JsonProperty("CreationTime") val creationTime: String? = null,
    @JsonProperty("Title") val title: String? = null,
    @JsonProperty("CanAnswer") val canAnswer: Boolean = false,
    @JsonProperty("Files") val files: List<Any?>? = null,
    @JsonProperty("Body") val body: String? = null,
    @JsonProperty("Replies") val replies: List<MessagesItem?>? = null,
)
