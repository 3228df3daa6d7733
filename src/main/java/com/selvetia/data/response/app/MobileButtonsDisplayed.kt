/*
 * Holds the same JSON shape: a named integer setting with an untyped projectSettings field.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields are ignored on read, and only a null name or projectSettings is left out on
 * write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class MobileButtonsDisplayed(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("value")
    val value: Int = 0,
    @JsonProperty("projectSettings")
    val projectSettings: Any? = null
)
