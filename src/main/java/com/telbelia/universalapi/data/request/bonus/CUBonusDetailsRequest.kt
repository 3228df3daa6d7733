/*
 * Wraps the one campaign id, sent as "ClientBonusCampaignId", for a request about a single client
 * bonus.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The id is a non-null Long, so NON_NULL never drops it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUBonusDetailsRequest(
    @JsonProperty("ClientBonusCampaignId")
    val clientBonusCampaignId: Long
)
