/*
 * Wraps one page of campaign games: the entries, a count, and a hasNext flag a caller can check
 * before asking for more.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list and both scalars may be null, and a null list is left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignGamesResponse(
    @JsonProperty("entries")
    val entries: List<CampaignGameItemResponse>? = null,

    @JsonProperty("gameCount")
    val gameCount: Int? = null,

    @JsonProperty("hasNext")
    val hasNext: Boolean? = null
)
