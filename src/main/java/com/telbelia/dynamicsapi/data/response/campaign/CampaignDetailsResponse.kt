/*
 * Describes one campaign in full as JSON: its text, dates kept as unparsed strings, images,
 * trigger settings, game scope flags and join state, plus a nested
 * CampaignProgressRequirementResponse that in turn holds the list of point tiers. Every field is
 * nullable and defaults to null, so a missing key leaves that property null.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading and null properties are left out when writing; the
 * explicit names keep the is-prefixed flags read and written as isAllGames and the like.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignDetailsResponse(
    @JsonProperty("betTriggerConditionType")
    val betTriggerConditionType: Int? = null,

    @JsonProperty("description")
    val description: String? = null,

    @JsonProperty("endDate")
    val endDate: String? = null,

    @JsonProperty("id")
    val id: Long? = null,

    @JsonProperty("isAllGames")
    val isAllGames: Boolean? = null,

    @JsonProperty("isAllCasinoGames")
    val isAllCasinoGames: Boolean? = null,

    @JsonProperty("isAllSportGames")
    val isAllSportGames: Boolean? = null,

    @JsonProperty("languageId")
    val languageId: String? = null,
    @JsonProperty("mobileImageUrl")
    val mobileImageUrl: String? = null,
    @JsonProperty("startDate")
    val startDate: String? = null,
    @JsonProperty("summary")
    val summary: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("campaignId")
    val campaignId: Long? = null,
    @JsonProperty("triggerConditionId")
    val triggerConditionId: Int? = null,
    @JsonProperty("triggerType")
    val triggerType: Int? = null,
    @JsonProperty("webImageUrl")
    val webImageUrl: String? = null,
    @JsonProperty("hasJoin")
    val hasJoin: Boolean? = null,
    @JsonProperty("hasPlayerJoined")
    val hasPlayerJoined: Boolean? = null,
    @JsonProperty("progressRequirement")
    val progressRequirement: CampaignProgressRequirementResponse? = null
)
