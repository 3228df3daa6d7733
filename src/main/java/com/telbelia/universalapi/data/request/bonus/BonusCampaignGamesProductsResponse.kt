/*
 * Deserialization target for one page of bonus campaign product entries, plus a hasNext flag.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list is read from a capitalized Entries key, while hasNext stays lowercase; a missing list
 * stays null and a missing hasNext stays false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BonusCampaignGamesProductsResponse(
    @field:JsonProperty("Entries")
    val entries: List<CUBonusCampaignProductItem>? = null,
    @field:JsonProperty("hasNext")
    val hasNext: Boolean = false
)
