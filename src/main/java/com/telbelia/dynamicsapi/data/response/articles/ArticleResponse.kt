/*
 * Describes one article together with its category's id, name, url and icon name, plus image URLs,
 * publisher, readTime, detailedInfo and startDate.
 */
package com.telbelia.dynamicsapi.data.response.articles

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * categoryId and readTime are non-null Ints defaulting to 0, so they are always written; startDate
 * stays a raw string, so any date parsing is left to the caller.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ArticleResponse(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("categoryId") val categoryId: Int = 0,
    @JsonProperty("categoryName") val categoryName: String? = null,
    @JsonProperty("categoryUrl") val categoryUrl: String? = null,
    @JsonProperty("categoryIconName") val categoryIconName: String? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("innerImageUrl") val innerImageUrl: String? = null,
    @JsonProperty("publisher") val publisher: String? = null,
    @JsonProperty("readTime") val readTime: Int = 0,
    @JsonProperty("detailedInfo") val detailedInfo: String? = null,
    @JsonProperty("startDate") val startDate: String? = null,
)
