/*
 * Carries state, clientId and projectName between JSON and Kotlin through Jackson.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plain class, so it has no generated equals or copy; every field is non-null, so NON_NULL never
 * omits one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ItsMeSettings(
    @field:JsonProperty("state")
    val state: Int = 0,
    @field:JsonProperty("clientId")
    val clientId: String = "",
    @field:JsonProperty("projectName")
    val projectName: String = ""
)
