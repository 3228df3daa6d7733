package com.telbelia.universalapi.data.response.player.responsible.gaming.timeout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *
 * A data class holding data about a time out setting
 *
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PartnerTimeoutSetting(

    @field:JsonProperty("TimeoutPeriodType")
    val timeoutPeriodType: Int = 0,

    @field:JsonProperty("Value")
    val value: Int = 0,

    @field:JsonProperty("StartDate")
    val startDate: String = "",

    @field:JsonProperty("EndDate")
    val endDate: String = "",

    @field:JsonProperty("TimeoutReason")
    val timeoutReason: String = "",

    @field:JsonProperty("HasTimeoutReason")
    val hasTimeoutReason: Boolean = false

) {
    /**
     *
     * sum of the period type and value
     *
     * */
    fun getId(): Int = timeoutPeriodType + value
}
