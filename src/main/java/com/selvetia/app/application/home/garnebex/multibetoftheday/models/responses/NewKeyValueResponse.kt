/*
 * Carries a single integer key and string value pair, bound by Jackson to the JSON keys Key and
 * Value.
 */
package com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys leave null, extra keys are ignored, and null properties are omitted when
 * serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NewKeyValueResponse(
    @field:JsonProperty("Key")
    val key: Int? = null,
    @field:JsonProperty("Value")
    val value: String? = null
)
