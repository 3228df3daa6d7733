/*
 * Binds a name and value pair from JSON, with its lastUpdateTime kept as an unparsed string.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; each of the three properties stays null when absent and is then left
 * out on serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class FaviconUrl(

    @field:[JsonProperty(value = "name")]
    val name: String? = null,

    @field:[JsonProperty(value = "value")]
    val value: String? = null,

    @field:[JsonProperty(value = "lastUpdateTime")]
    val lastUpdateTime: String? = null
)
