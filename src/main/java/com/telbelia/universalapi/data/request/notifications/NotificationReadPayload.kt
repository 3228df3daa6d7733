package com.telbelia.universalapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of Client/UpdatePushNotificationsToRead. Without an id it is sent as {} and marks every
 * notification read; with one, only that notification.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationReadPayload(
    @field:JsonProperty("Id")
    val id: Long? = null
)
