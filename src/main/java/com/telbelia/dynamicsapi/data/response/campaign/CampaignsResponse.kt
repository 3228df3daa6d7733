/*
 * Carries one page of campaigns read from the data key, plus whether another page follows.
 */
package com.telbelia.dynamicsapi.data.response.campaign

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are non-null, so built without them they are an empty list and false, and NON_NULL
 * never drops them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CampaignsResponse(
    @JsonProperty("data")
    val campaign: List<CampaignResponse> = emptyList(),

    @JsonProperty("hasNext")
    val hasNext: Boolean = false
)
