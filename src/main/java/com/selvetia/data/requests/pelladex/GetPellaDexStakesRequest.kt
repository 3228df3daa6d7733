/*
 * Jackson-mapped stake query keyed by event, language and system ids plus a live flag, written
 * under short field-level JSON names.
 */
package com.selvetia.data.requests.pelladex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read; SSIDS defaults to an empty list and is still written as [],
 * since NON_NULL drops only nulls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GetPellaDexStakesRequest(
    @field:JsonProperty("SSIDS")
    val selectedStakeIds: List<Long> = emptyList(),
    @field:JsonProperty("EID")
    val eventId: Int,
    @field:JsonProperty("LID")
    val languageId: Int,
    @field:JsonProperty("SID")
    val systemId: Int,
    @field:JsonProperty("ILE")
    val liveEvent: Boolean,
)
