/*
 * Maps a client status reply with capitalized JSON keys onto backing fields. It holds two integer
 * codes plus an optional form flag and two notification texts.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * State and Status default to 0 and cannot be null, so they are always serialized. The three
 * nullable fields are dropped from the output whenever they are null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ZalvovikClientStatusResponse(

    @field:JsonProperty("State")
    val state: Int = 0,

    @field:JsonProperty("Status")
    val status: Int = 0,

    @field:JsonProperty("ShowIdentificationForm")
    val showIdentificationForm: Int? = null,

    @field:JsonProperty("NotificationText")
    val notificationText: String? = null,

    @field:JsonProperty("AlternativNotificationText")
    val alternativNotificationText: String? = null
)
