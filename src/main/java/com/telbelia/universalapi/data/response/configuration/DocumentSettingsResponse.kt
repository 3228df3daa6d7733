/*
 * Jackson-mapped configuration payload holding two lists: client document types and document
 * settings items.
 */
package com.telbelia.universalapi.data.response.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either list may be null, and a null list is left out of serialized output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DocumentSettingsResponse(
    @JsonProperty("ClientDocumentTypes") val clientDocumentTypes: List<DocumentResponse>? = null,
    @JsonProperty("DocumentSettings") val documentSettings: List<DocumentSettingsItem>? = null,
)
