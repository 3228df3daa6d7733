package com.telbelia.universalapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One page of the player's push notification history. Null filters are left out of the body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NotificationHistoryPayload(
    @field:JsonProperty("PlayerId") val playerId: Long?,
    @field:JsonProperty("Status") val status: Int?,
    @field:JsonProperty("DateFrom") val dateFrom: String?,
    @field:JsonProperty("DateTo") val dateTo: String?,
    @field:JsonProperty("Page") val page: Int,
    @field:JsonProperty("Count") val count: Int,
)
