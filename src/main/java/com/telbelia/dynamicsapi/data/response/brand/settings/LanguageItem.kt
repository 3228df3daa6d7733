/*
 * Language option whose id is a string, unlike the numeric ids in the sibling items.
 */
package com.telbelia.dynamicsapi.data.response.brand.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key default maps to isDefault, which reads as false when missing. Null strings are not
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LanguageItem(
        @field:JsonProperty("default")
        val isDefault: Boolean = false,
        @field:JsonProperty("iso")
        val iso: String? = null,
        @field:JsonProperty("name")
        val name: String? = null,
        @field:JsonProperty("id")
        val id: String? = null
)
