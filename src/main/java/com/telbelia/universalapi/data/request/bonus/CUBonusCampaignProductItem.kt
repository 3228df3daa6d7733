/*
 * Holds one product entry of a bonus campaign, mapped by Jackson to PascalCase JSON keys such as
 * "ProductId" and "ContributionPercent". Built without arguments, ids default to zero,
 * IsFromRgsCdn to false, Badges to an empty list and the rest to null. OpenInFrame is typed Any?
 * and so takes whatever JSON value arrives.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and null properties are left out when writing. An empty
 * Badges list is still written as [] because NON_NULL drops only nulls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUBonusCampaignProductItem(
    @field:JsonProperty("ProductId") val productId: Long = 0,
    @field:JsonProperty("GameProviderId") val gameProviderId: Int = 0,
    @field:JsonProperty("ContributionPercent") val contributionPercent: Double? = null,
    @field:JsonProperty("ProductName") val productName: String? = null,
    @field:JsonProperty("ProductUrl") val productUrl: String? = null,
    @field:JsonProperty("ProductImageUrl") val productImageUrl: String? = null,
    @field:JsonProperty("CategoryTypeId") val categoryTypeId: Long = 0,
    @field:JsonProperty("DeviceType") val deviceType: Int? = null,
    @field:JsonProperty("LobbyUniqueUrl") val lobbyUniqueUrl: String? = null,
    @field:JsonProperty("OpenInFrame") val openInFrame: Any? = null,
    @field:JsonProperty("State") val state: String? = null,
    @field:JsonProperty("IsFromRgsCdn") val isFromRgsCdn: Boolean = false,
    @field:JsonProperty("Badges") val badges: List<Any>? = emptyList()
)
