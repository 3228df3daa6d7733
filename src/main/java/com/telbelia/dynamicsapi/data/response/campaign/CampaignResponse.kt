/*
 * Gives the shorter form of a campaign that CampaignsResponse lists: text, string dates, images,
 * trigger type, join flags and progress requirement. Its fields are a subset of
 * CampaignDetailsResponse's, without the game scope flags, language and trigger condition fields.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The id and campaignId values come from separate keys and are not tied to each other here; either
 * may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignResponse(
    @JsonProperty("description")
    val description: String? = null,

    @JsonProperty("endDate")
    val endDate: String? = null,

    @JsonProperty("id")
    val id: Long? = null,

    @JsonProperty("mobileImageUrl")
    val mobileImageUrl: String? = null,

    @JsonProperty("startDate")
    val startDate: String? = null,

    @JsonProperty("summary")
    val summary: String? = null,

    @JsonProperty("title")
    val title: String? = null,

    @JsonProperty("triggerType")
    val triggerType: Int? = null,

    @JsonProperty("webImageUrl")
    val webImageUrl: String? = null,
    @JsonProperty("hasJoin")
    val hasJoin: Boolean? = null,
    @JsonProperty("hasPlayerJoined")
    val hasPlayerJoined: Boolean? = null,
    @JsonProperty("progressRequirement")
    val progressRequirement: CampaignProgressRequirementResponse? = null,
    @JsonProperty("campaignId")
    val campaignId: Long? = null
)
