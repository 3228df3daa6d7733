/*
 * One lobby game group read from JSON. It has a required id, game group id, priority and enabled
 * flag, plus an optional name, unique URL name, orderBy value, icon URL and badge id.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id is a Long while gameGroupId is an Int. The first four properties are non-null with no
 * default, and the remaining five default to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDLobbyGameGroupResponse(
    @JsonProperty("id") val id: Long,
    @JsonProperty("gameGroupId") val gameGroupId: Int,
    @JsonProperty("priority") val priority: Int,
    @JsonProperty("enabled") val enabled: Boolean,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("uniqueUrlName") val uniqueUrlName: String? = null,
    @JsonProperty("orderBy") val orderBy: Int? = null,
    @JsonProperty("iconUrl") val iconUrl: String? = null,
    @JsonProperty("badgeId") val badgeId: Int? = null,
)
