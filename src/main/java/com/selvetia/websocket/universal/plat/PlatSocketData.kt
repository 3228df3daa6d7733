/*
 * Holds the payload object of a platform socket message. Key casing is mixed on the wire
 * (StatusId, Notification, url, isActive), and isActive is never null, defaulting to false.
 */
package com.selvetia.websocket.universal.plat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatSocketData(
    @field:JsonProperty("StatusId") val statusId: Int? = null,
    @field:JsonProperty("Notification") val notificationText: String? = null,
    @field:JsonProperty("url") val imageUrl: String? = null,
    @field:JsonProperty("isActive") val isActive: Boolean = false
)
