/*
 * Top-level story payload with an id, a name and the list of BlocksItem blocks, which in turn hold
 * the stories.
 */
package com.telbelia.dynamicsapi.data.response.story

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing blocks key yields null rather than an empty list, and that null is left out when
 * written back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class StoryResponse(
    @field:JsonProperty("id")
    val id: Long? = null,
    @field:JsonProperty("name")
    val name: String? = null,
    @field:JsonProperty("blocks")
    val blocks: List<BlocksItem>? = null,
)
