/*
 * Groups a campaign's point tiers with its bonus type, subtype and free game type, all kept as raw
 * integers; both campaign response classes nest it under progressRequirement.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null points list is left out of the output, while an empty one is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignProgressRequirementResponse(
    @JsonProperty("points")
    val points: List<CampaignPointResponse>? = null,

    @JsonProperty("bonusType")
    val bonusType: Int? = null,

    @JsonProperty("bonusSubType")
    val bonusSubType: Int? = null,

    @JsonProperty("freeGameType")
    val freeGameType: Int? = null
)
