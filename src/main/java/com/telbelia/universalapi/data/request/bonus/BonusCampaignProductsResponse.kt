/*
 * Holds a page of BonusCampaignProductItem entries, a type imported from the dynamicsapi package,
 * plus a hasNext flag.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.bonus.campaign.BonusCampaignProductItem

/**
 * Unlike the games variant, the list is read from a lowercase entries key; absent keys leave
 * entries null and hasNext false, and unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BonusCampaignProductsResponse(
    @field:JsonProperty("entries")
    val entries: List<BonusCampaignProductItem>? = null,
    @field:JsonProperty("hasNext")
    val hasNext: Boolean = false
)
