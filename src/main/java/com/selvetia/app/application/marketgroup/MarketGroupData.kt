/*
 * Jackson-mapped market grouping data: STG nests integer keys down to stage details, ST maps
 * integer keys to integer lists. Missing fields become empty maps and unknown keys are ignored.
 */
package com.selvetia.app.application.marketgroup

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class MarketGroupData(
        @field:JsonProperty("STG")
        val groupMap: Map<Int, Map<Int, StageDetail>> = emptyMap(),
        @field:JsonProperty("ST")
        val ST: Map<Int, List<Int>> = emptyMap()
)
