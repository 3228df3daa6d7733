/*
 * Maps one sport event inside a bonus tournament listing; every field is nullable, so absent keys
 * simply leave nulls.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class rather than a data class, so instances compare by identity and have no
 * copy; EventDate is kept as a raw string with no format enforced here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusSportEventItemResponse(
    @field:JsonProperty("EventId")
    val eventId: Long? = null,
    @field:JsonProperty("EventName")
    val eventName: String? = null,
    @field:JsonProperty("EventIsActive")
    val eventIsActive: Boolean? = null,
    @field:JsonProperty("EventIsLive")
    val eventIsLive: Boolean? = null,
    @field:JsonProperty("EventDate")
    val eventDate: String? = null,
)
