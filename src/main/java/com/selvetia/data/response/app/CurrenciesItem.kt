/*
 * Binds one currency entry from JSON to its id, name and default flag.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and a missing isDefault reads as false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class CurrenciesItem(

    @field:[JsonProperty(value = "isDefault")]
    val isDefault: Boolean = false,

    @field:[JsonProperty(value = "name")]
    val name: String? = null,

    @field:[JsonProperty(value = "id")]
    val id: String? = null
)
