/*
 * Describes one point tier of a campaign's progress requirement, with reward amounts, a minimum
 * per-action amount and count, current progress, status and spin values;
 * CampaignProgressRequirementResponse holds a list of these.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amounts are Double and counts Int, all nullable, so a missing value is null rather than zero;
 * status stays a raw integer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignPointResponse(
    @JsonProperty("pointAmount")
    val pointAmount: Double? = null,

    @JsonProperty("bonusAmount")
    val bonusAmount: Double? = null,


    @JsonProperty("minEachActionAmount")
    val minEachActionAmount: Double? = null,

    @JsonProperty("minActionCount")
    val minActionCount: Int? = null,

    @JsonProperty("currentAmount")
    val currentAmount: Double? = null,

    @JsonProperty("currentCount")
    val currentCount: Int? = null,

    @JsonProperty("status")
    val status: Int? = null,

    @JsonProperty("spinCount")
    val spinCount: Int? = null,

    @JsonProperty("spinAmount")
    val spinAmount: Double? = null
)
