package com.selvetia.app.model.rest.data.request.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request for Saving that Notification Banner has clicked by user
 * */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationClickRequest(
    @field:JsonProperty("NotificationId") val notificationId: String?= null,
)
