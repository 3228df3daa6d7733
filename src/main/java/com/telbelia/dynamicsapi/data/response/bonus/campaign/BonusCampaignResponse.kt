/*
 * Wraps one page of bonus campaign entries together with a flag saying whether another page
 * follows.
 */
package com.telbelia.dynamicsapi.data.response.bonus.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing entries key yields null, not an empty list, and a missing hasNext reads as false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BonusCampaignResponse(
    @JsonProperty("entries") val entries: List<BonusCampaignItem>? = null,
    @JsonProperty("hasNext") val hasNext: Boolean = false
)
