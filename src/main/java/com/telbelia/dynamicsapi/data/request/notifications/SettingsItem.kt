/*
 * Holds one settings entry: an id and three on/off flags for message, push and email.
 */
package com.telbelia.dynamicsapi.data.request.notifications

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is non-null with a default of 0 or false, so NON_NULL never drops a key and all four
 * are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SettingsItem(
    @field:JsonProperty("id")
    val id: Int = 0,

    @field:JsonProperty("messageIsOn")
    val messageIsOn: Boolean = false,

    @field:JsonProperty("pushIsOn")
    val pushIsOn: Boolean = false,

    @field:JsonProperty("emailIsOn")
    val emailIsOn: Boolean = false,
)
