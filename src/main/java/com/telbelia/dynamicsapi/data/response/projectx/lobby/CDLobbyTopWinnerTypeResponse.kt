/*
 * Holds one top winner type entry: an id, a priority and an integer type code, all of them
 * required.
 */
package com.telbelia.dynamicsapi.data.response.projectx.lobby

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No field is nullable or defaulted, so NON_NULL has nothing to drop here. Unknown input keys are
 * still ignored.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
class CDLobbyTopWinnerTypeResponse(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("priority")
    val priority: Int,
    @JsonProperty("type")
    val type: Int,
)
