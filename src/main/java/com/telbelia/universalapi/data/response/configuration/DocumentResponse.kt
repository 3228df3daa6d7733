/*
 * Jackson-mapped model of a client document type: a numeric id with optional language id and name.
 */
package com.telbelia.universalapi.data.response.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored; a null name or languageId is dropped on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DocumentResponse(
    @JsonProperty("Id") val id: Int = 0,
    @JsonProperty("LanguageId") val languageId: String? = null,
    @JsonProperty("Name") val name: String? = null,
)
