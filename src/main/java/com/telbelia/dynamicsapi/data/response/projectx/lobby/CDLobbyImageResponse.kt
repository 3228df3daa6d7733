/*
 * Holds one lobby image entry, keyed by id, with two optional link strings and a priority.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key imageURL maps to the property imageUrl. A priority of 0 is not null, so NON_NULL
 * still writes it. Absent nullable links are left out.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
class CDLobbyImageResponse(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("imageURL")
    val imageUrl: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("priority")
    val priority: Int = 0,
)
