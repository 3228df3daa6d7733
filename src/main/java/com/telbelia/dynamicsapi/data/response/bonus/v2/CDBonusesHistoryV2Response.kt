/*
 * Describes the JSON shape of a bonus history reply for Jackson: the history items under
 * playerBonuses and a numeric count that defaults to 0.
 */
package com.telbelia.dynamicsapi.data.response.bonus.v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDBonusesHistoryV2Response(

    @field:JsonProperty("playerBonuses")
    val playerBonuses: List<EldeNexHistoryItemV2Response>? = null,

    @field:JsonProperty("count")
    val count: Int = 0,
)
