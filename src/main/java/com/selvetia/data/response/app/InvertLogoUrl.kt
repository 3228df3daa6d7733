/*
 * Carries a name, value and lastUpdateTime string triple between JSON and Kotlin through Jackson.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so a missing key leaves null and a null field is left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class InvertLogoUrl(
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("value")
    val value: String? = null,
    @field:JsonProperty("lastUpdateTime")
    val lastUpdateTime: String? = null
)
