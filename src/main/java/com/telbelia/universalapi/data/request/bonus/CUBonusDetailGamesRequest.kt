/*
 * Carries the optional filter and paging fields for a request listing the games of a bonus
 * campaign, serialized by Jackson under PascalCase keys.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null, so with NON_NULL only the fields a caller sets are sent, and a
 * bare instance becomes {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUBonusDetailGamesRequest(
    @JsonProperty("ClientBonusCampaignId")
    val clientBonusCampaignId: Long? = null,
    @JsonProperty("BonusCampaignId")
    val bonusCampaignId: Long? = null,
    @JsonProperty("ProductName")
    val productName: String? = null,
    @JsonProperty("Top")
    val top: Long? = null,
    @JsonProperty("Page")
    val page: Long? = null,
    @JsonProperty("DeviceType")
    val deviceType: Int? = null

    )
