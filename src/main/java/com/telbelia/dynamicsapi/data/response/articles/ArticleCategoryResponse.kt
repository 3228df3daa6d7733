/*
 * Describes one article category: id, name, url and icon details, all nullable text except iconId.
 */
package com.telbelia.dynamicsapi.data.response.articles

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * iconId is a non-null Int defaulting to 0, so NON_NULL never drops it from the written output,
 * while null text fields are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ArticleCategoryResponse(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("iconId") val iconId: Int = 0,
    @JsonProperty("iconName") val iconName: String? = null,
)
