/*
 * Describes one widget as JSON gives it: id, names, desktop and mobile layout mappings, type, page
 * id, color mode and overlap flags for each screen size. Every property is nullable, so missing
 * keys stay null and are omitted when the object is written back.
 */
package com.telbelia.dynamicsapi.data.response.control

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WidgetsShowingResponse(
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("alias") val alias: String? = null,
    @JsonProperty("layoutMapping") val layoutMapping: String? = null,
    @JsonProperty("layoutMappingMobile") val layoutMappingMobile: String? = null,
    @JsonProperty("isGenerated") val isGenerated: Boolean? = null,
    @JsonProperty("creationTime") val creationTime: String? = null,
    @JsonProperty("lastUpdateTime") val lastUpdateTime: String? = null,
    @JsonProperty("type") val type: Int? = null,
    @JsonProperty("pageId") val pageId: String? = null,
    @JsonProperty("colorMode") val colorMode: String? = null,
    @JsonProperty("isOverlapDesktop") val isOverlapDesktop: Boolean? = null,
    @JsonProperty("isOverlapMobile") val isOverlapMobile: Boolean? = null,
)
