package com.telbelia.universalapi.data.response.player.responsible.gaming.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *
 * Data object holding data about the self exclusion
 *
 * */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PlatElroRoSetting(
    @field:JsonProperty("ElroRoPeriodType")
    val elroRoPeriodType: Int = 0,

    @field:JsonProperty("ElroRoReason")
    val elroRoReason: String = "",

    @field:JsonProperty("StartDate")
    val startDate: String = "",

    @field:JsonProperty("Value")
    val value: Int = 0
)
