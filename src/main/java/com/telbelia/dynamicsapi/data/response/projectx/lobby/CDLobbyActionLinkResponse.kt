/*
 * Holds one lobby action link read from JSON: a required id and priority, plus an optional name,
 * translation key, icon and target url.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "icon" maps to the iconUrl property. The id and priority properties are non-null
 * and have no default value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDLobbyActionLinkResponse(
    @JsonProperty("id") val id: Long,
    @JsonProperty("priority") val priority: Int,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("translationKey") val translationKey: String? = null,
    @JsonProperty("icon") val iconUrl: String? = null,
    @JsonProperty("url") val url: String? = null,
)
