/*
 * Holds a device id and an integer message status as a JSON body through Jackson.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Neither field can be null, so both keys are always written. Unknown keys are ignored when
 * reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateNotificationStatusRequest(
    @field:JsonProperty("deviceId") val deviceId: String,
    @field:JsonProperty("messageStatus") val messageStatus: Int,
)
