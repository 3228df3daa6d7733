package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * "elroRoPeriods" maps to timeoutPeriods and "pending" maps to periodData. These Kotlin
 * names differ from the JSON keys, so search by the JsonProperty value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ElroRoResponse(
    @field:JsonProperty("elroRoPeriods")
    val timeoutPeriods: List<ElroRoPeriodItemResponse>? = null,
    @field:JsonProperty("current")
    val current: PeriodData? = null,
    @field:JsonProperty("pending")
    val periodData: PeriodData? = null,
    @field:JsonProperty("pendingApplyDate")
    val pendingApplyDate: String? = null,
    @field:JsonProperty("reasons")
    val reasons: List<ReasonResponse>? = null,
)
