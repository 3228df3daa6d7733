/*
 * Carries a promotion list plus a count, mapped to and from JSON by Jackson.
 */
package com.telbelia.dynamicsapi.data.response.casino.promotions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * count is read on its own and never checked against the list size, so {"count":3} alone gives
 * promotions null and count 3.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDPromotionListResponse(
    @get:JsonProperty(value = "promotions")
    @field:JsonProperty("promotions")
    val promotions: List<CDPromotionResponse>? = null,

    @get:JsonProperty(value = "count")
    @field:JsonProperty("count")
    val count: Int = 0
)
