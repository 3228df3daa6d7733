/*
 * Jackson-mapped request sending a string language id and an integer object type id under
 * capitalized keys.
 */
package com.selvetia.data.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class UniversalTranslationRequest(
    @JsonProperty("LanguageId")
    val languageId: String,
    @JsonProperty("ObjectTypeId")
    val objectTypeId: Int
)
