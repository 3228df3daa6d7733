/*
 * Jackson-mapped page of client bonus history items together with their count.
 */
package com.telbelia.dynamicsapi.data.response.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read; a null clientBonuses is left out on write, but count is always
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDBonusesHistoryResponse(
    @field:JsonProperty("clientBonuses") val clientBonuses: List<EldeNexHistoryItemResponse>? = null,
    @field:JsonProperty("count") val count: Int = 0
)
