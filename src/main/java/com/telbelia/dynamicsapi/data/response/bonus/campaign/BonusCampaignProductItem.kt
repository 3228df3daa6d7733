/*
 * Describes one game product tied to a bonus campaign, with its provider, contribution percentage,
 * images, device type, lobby and launch links and category, as read from JSON.
 */
package com.telbelia.dynamicsapi.data.response.bonus.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * openInFrame is typed Any?, so it holds whatever Jackson builds from the value: a Boolean for
 * true, a String for "yes", a Map for an object. productId and categoryTypeId read 0 when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusCampaignProductItem(
    @JsonProperty("productId") val productId: Long = 0,
    @JsonProperty("gameProviderId") val gameProviderId: Int = 0,
    @JsonProperty("contributionPercent") val contributionPercent: Double? = null,
    @JsonProperty("productName") val productName: String? = null,
    @JsonProperty("productImageUrl") val productImageUrl: String? = null,
    @JsonProperty("productVerticalImageUrl") val productVerticalImageUrl: String? = null,
    @JsonProperty("deviceType") val deviceType: Int? = null,
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("lobbyUniqueUrl") val lobbyUniqueUrl: String? = null,
    @JsonProperty("openInFrame") val openInFrame: Any? = null,
    @JsonProperty("categoryTypeId") val categoryTypeId: Long = 0,
    @JsonProperty("state") val state: String? = null,
    @JsonProperty("productUrl") val productUrl: String? = null,
    @JsonProperty("isFromRgsCdn") val isFromRgsCdn: Boolean = false
)
