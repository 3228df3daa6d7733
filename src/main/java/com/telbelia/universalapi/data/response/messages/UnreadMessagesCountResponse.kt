package com.telbelia.universalapi.data.response.messages

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UnreadMessagesCountResponse(
    @JsonProperty("UnreadMessagesCount") val unreadMessagesCount: Int = 0
)
