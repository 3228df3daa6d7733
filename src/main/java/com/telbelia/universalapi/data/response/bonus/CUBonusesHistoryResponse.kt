/*
 * Holds one page of bonus history read by Jackson: the Entities array, a HasNext flag and Count.
 */
package com.telbelia.universalapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent HasNext stays true and an absent Count stays 0; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUBonusesHistoryResponse(
    @field:JsonProperty("Entities")
    val items: List<CUGalveTraItemResponse>? = null,
    @field:JsonProperty("HasNext")
    val hasNext: Boolean = true,
    @field:JsonProperty("Count")
    val count: Int = 0,
)
