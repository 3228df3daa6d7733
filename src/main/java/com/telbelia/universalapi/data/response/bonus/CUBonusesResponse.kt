/*
 * Holds a page of bonus entries from the Entries array, plus a HasNext flag.
 */
package com.telbelia.universalapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Here an absent HasNext stays false, and a missing Entries leaves entries null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUBonusesResponse(
    @JsonProperty("Entries")
    val entries: List<CUBonusItemResponse>? = null,
    @JsonProperty("HasNext")
    val hasNext: Boolean = false,
)
