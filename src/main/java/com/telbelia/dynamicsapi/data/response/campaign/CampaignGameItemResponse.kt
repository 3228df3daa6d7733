/*
 * Holds one game entry of a campaign's game list; CampaignGamesResponse carries a list of these.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All six fields are optional: an absent key leaves null, a null field is left out on output, and
 * extra keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignGameItemResponse(
    @JsonProperty("gameId")
    val gameId: Long? = null,

    @JsonProperty("gameImageUrl")
    val gameImageUrl: String? = null,

    @JsonProperty("gameName")
    val gameName: String? = null,

    @JsonProperty("gameProviderId")
    val gameProviderId: Long? = null,

    @JsonProperty("gameUrl")
    val gameUrl: String? = null,

    @JsonProperty("gameVerticalImageUrl")
    val gameVerticalImageUrl: String? = null
)
