/*
 * Maps one notification history entry from PascalCase JSON keys onto Kotlin properties, skipping
 * unknown keys and leaving null fields out when written back.
 */
package com.telbelia.universalapi.data.response.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Being a data class, two entries with equal fields compare equal and can be copied with changes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NotificationHistoryItem(
    @JsonProperty("Id")         val id: Long = 0L,
    @JsonProperty("ClientId")   val clientId: Int = 0,
    @JsonProperty("AppType")    val appType: Int = 0,
    @JsonProperty("UpdateDate") val updateDate: String? = null,
    @JsonProperty("Status")     val status: Int = 0,
    @JsonProperty("Title")      val title: String? = null,
    @JsonProperty("Body")       val body: String? = null,
    @JsonProperty("URL")        val url: String? = null
)
