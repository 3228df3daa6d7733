/*
 * Holds one bonus campaign entry bound from JSON. The wire keys BonusCampaignId and
 * BonusCampaignTitle land in the shorter properties campaignId and title, and StartTime and
 * EndTime stay raw strings.
 */
package com.telbelia.universalapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read. On write, null strings are omitted, but campaignId, bonusType
 * and productType are always emitted, even at 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUValviTroItemResponse(
    @JsonProperty("BonusCampaignId")
    val campaignId: Long = 0,

    @JsonProperty("BonusCampaignTitle")
    val title: String? = null,

    @JsonProperty("BonusType")
    val bonusType: Int = 0,

    @JsonProperty("Description")
    val description: String? = null,

    @JsonProperty("DesktopBannerUrl")
    val desktopBannerUrl: String? = null,

    @JsonProperty("EndTime")
    val endTime: String? = null,

    @JsonProperty("MobileBannerUrl")
    val mobileBannerUrl: String? = null,

    @JsonProperty("ProductType")
    val productType: Int = 0,

    @JsonProperty("StartTime")
    val startTime: String? = null,

    @JsonProperty("UponDepositCode")
    val uponDepositCode: String? = null
)
