/*
 * Jackson-bound model of one block in a story response that groups its StoriesItem entries; the
 * iconUrl property maps to the JSON key PngImageUrl, not iconUrl.
 */
package com.telbelia.dynamicsapi.data.response.story

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read and null fields are dropped on write; order is a Double here
 * but an Int in StoriesItem.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BlocksItem(
    @field:JsonProperty("id")
    val id: Long? = null,
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("imageUrl")
    val imageUrl: String? = null,
    @field:JsonProperty("order")
    val order: Double? = null,
    @field:JsonProperty("icon")
    val icon: String? = null,
    @field:JsonProperty("PngImageUrl")
    val iconUrl: String? = null,
    @field:JsonProperty("stories")
    val stories: List<StoriesItem>? = null,
)
