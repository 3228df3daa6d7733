/*
 * Jackson model for one entry of a GroupStageStake's "S" list.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.group

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PredictionStake(
    @JvmField @field:JsonProperty("Id") val id: Long = 0L,
    @JvmField @field:JsonProperty("EventId") val eventId: Int = 0,
    @JvmField @field:JsonProperty("P") val percent: Int = 0,
    @field:JsonProperty("A") val argument: Double? = null,
    @JvmField @field:JsonProperty("S") val status: Int = 0,
    @JvmField @field:JsonProperty("F") val factor: Float? = null,
    @JvmField @field:JsonProperty("N") val name: String? = null,
    @JvmField @field:JsonProperty("StakeCode") val stakeCode: Int? = null,
)
