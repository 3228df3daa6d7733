/*
 * Maps story management settings from JSON.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because both fields are nullable, a missing key stays apart from a sent false or 0. NON_NULL
 * leaves the nulls out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StoryManagementSettings(
    @field:JsonProperty("deviceType")
    val deviceType: Int? = null,

    @field:JsonProperty("isEnabled")
    val isEnabled: Boolean? = null
)
