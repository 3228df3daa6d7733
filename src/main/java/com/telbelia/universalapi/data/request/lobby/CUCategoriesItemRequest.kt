/*
 * Holds one category entry for JSON, with id written under CategoryId and hasOrder under HasOrder.
 */
package com.telbelia.universalapi.data.request.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Neither field can be null, so both keys always appear.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUCategoriesItemRequest(
    @field:JsonProperty("CategoryId")
    val id: Long = 0L,
    @field:JsonProperty("HasOrder")
    val hasOrder: Boolean = true
)
