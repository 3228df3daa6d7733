/*
 * Carries name, type, clientId, flowId and integrationUrl between JSON and Kotlin through Jackson.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * type, a non-null Int, defaults to 0 and is always written; the nullable strings are omitted when
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class KYC(
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("type")
    val type: Int = 0,
    @field:JsonProperty("clientId")
    val clientId: String? = null,
    @field:JsonProperty("flowId")
    val flowId: String? = null,
    @field:JsonProperty("integrationUrl")
    val integrationUrl: String? = null
)
