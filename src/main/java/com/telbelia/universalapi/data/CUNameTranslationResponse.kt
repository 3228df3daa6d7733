/*
 * Maps a JSON name translation: the Name text plus a language value read from the LanguageId key.
 */
package com.telbelia.universalapi.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unset fields stay null and are dropped when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUNameTranslationResponse(
    @field:JsonProperty("Name") val name: String? = null,
    @field:JsonProperty("LanguageId") val languageCode: String? = null
)
