/*
 * Maps a JSON location-restriction reply onto an immutable data class used for both reading and
 * writing JSON.
 */
package com.telbelia.general.response.restriction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not declared here are skipped, and null properties are left out when serialized. Every
 * property has a default, so a missing key yields false, 0 or null rather than failing. The two
 * Any fields take whatever shape the JSON holds, such as a map, list, string or number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LocationRestrictionResponse(
    @field:JsonProperty("Success")
    val success: Boolean = false,

    @field:JsonProperty("ClientIP")
    val clientIP: String? = null,

    @field:JsonProperty("ClientCountryCode")
    val clientCountryCode: String? = null,

    @field:JsonProperty("ResponseCode")
    val responseCode: Int = 0,

    @field:JsonProperty("Description")
    val description: String? = null,

    @field:JsonProperty("ResponseObject")
    val responseObject: Any? = null,

    @field:JsonProperty("ApiObject")
    val apiObject: Any? = null,

    @field:JsonProperty("ErrorNumber")
    val errorNumber: Int = 0,

    @field:JsonProperty("IsMultiSignIn")
    val isMultiSignIn: Boolean = false
)
