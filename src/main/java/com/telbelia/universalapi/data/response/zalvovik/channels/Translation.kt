/*
 * One localised text, pairing Text with its LanguageId. ResponseObject lists these, and both
 * strings are non-nullable with no default.
 */
package com.telbelia.universalapi.data.response.zalvovik.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Translation(
    @JsonProperty("Text")
    val text: String,

    @JsonProperty("LanguageId")
    val languageId: String
)
