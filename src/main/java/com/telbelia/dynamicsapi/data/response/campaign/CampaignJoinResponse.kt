/*
 * Reports the outcome of joining a campaign: the campaign id and whether the player is now joined.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key hasJoined maps to isJoined in both directions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignJoinResponse(
    @JsonProperty("campaignId")
    val campaignId: Long? = null,
    @JsonProperty("hasJoined")
    val isJoined: Boolean? = null
)
