/*
 * Maps one prize entry from JSON. ZennoRioResponse holds a list of these entries.
 */
package com.telbelia.dynamicsapi.data.response.zennorio

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only prizeId is non-null and defaults to 0. Every other field is nullable and dropped on
 * serialization when null. The prizeName key maps to name, and winningDate stays a raw string with
 * no date parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ZennoRioItem (
    @JsonProperty("promotionName") val promotionName: String? = null,
    @JsonProperty("prizeId") val prizeId: Long = 0L,
    @JsonProperty("prizeName") val name: String? = null,
    @JsonProperty("currency") val currency: String? = null,
    @JsonProperty("prizeValue") val prizeValue: Double? = null,
    @JsonProperty("prizeType") val prizeType: Int? = null,
    @JsonProperty("winningDate") val winningDate: String? = null,
    @JsonProperty("prizeFamilyName") val prizeFamilyName: String? = null,
    @JsonProperty("iconUrl") val iconUrl: String? = null,
)
