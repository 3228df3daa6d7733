/*
 * Describes a game launch request whose three fields all have defaults, and flattens it into a
 * string-keyed map through a Jackson conversion.
 */
package com.telbelia.dynamicsapi.data.request.transactionsite.game

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

@JsonInclude(JsonInclude.Include.NON_NULL)
data class LaunchGameRequest(
    @JsonProperty("name")
    val name: String = "sportdesktop",
    @JsonProperty("deviceType")
    val deviceType: Int = 2,
    @JsonProperty("mainDomain")
    val mainDomain: String = "12"
) {
    fun toMap(): Map<String, String?> {
        val mapper = ObjectMapper()
        // convertValue writes the object out and reads it back as a map of strings, so the
        // defaults give name=sportdesktop, deviceType="2" and mainDomain=12; a new ObjectMapper is
        // built on every call.
        return mapper.convertValue(this, object : TypeReference<Map<String, String?>>() {})
    }
}
