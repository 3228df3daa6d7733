/*
 * Pairs a language id with a name, both read from JSON; either one is null when its key is absent.
 */
package com.telbelia.universalapi.data.response.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When writing, null fields are left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NamesItem(
    @field:JsonProperty("LanguageId")
    val languageId: String? = null,
    @field:JsonProperty("Name")
    val name: String? = null
)
