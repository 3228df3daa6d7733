/*
 * Wraps the article list found under the articles key; the list is nullable, so callers must
 * handle it being absent.
 */
package com.telbelia.dynamicsapi.data.response.articles

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ArticleBaseResponse(
    @JsonProperty("articles") val articles: List<ArticleResponse>? = null,
)
