/*
 * Holds one active session entry as read from JSON by Jackson: an id, a device name and key, and
 * the first and last login times kept as raw strings.
 */
package com.telbelia.dynamicsapi.data.response.security

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read and null properties are left out on write. deviceType alone
 * defaults to 0, so an absent key yields 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ActiveSessionsResponseItem(

    @field:JsonProperty("id")
    val id: String? = null,

    @field:JsonProperty("deviceName")
    val deviceName: String? = null,

    @field:JsonProperty("deviceKey")
    val deviceKey: String? = null,

    @field:JsonProperty("firstLoginDate")
    val firstLoginDate: String? = null,

    @field:JsonProperty("lastLoginDate")
    val lastLoginDate: String? = null,

    @field:JsonProperty("deviceType")
    val deviceType: Int? = 0
)
