/*
 * Wraps a list of history items with an unread count; Items defaults to null rather than empty, so
 * callers must null-check it.
 */
package com.telbelia.universalapi.data.response.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NotificationHistoryResponse(
    @JsonProperty("Items") val items: List<NotificationHistoryItem>? = null,
    @JsonProperty("TotalUnread") val totalUnread: Int = 0
)
