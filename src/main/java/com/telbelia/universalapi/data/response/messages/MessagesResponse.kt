package com.telbelia.universalapi.data.response.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MessagesResponse(
    @JsonProperty("Count") val count: Int = 0,
    @JsonProperty("Messages") val messages: List<MessagesItem?>? = null
)
