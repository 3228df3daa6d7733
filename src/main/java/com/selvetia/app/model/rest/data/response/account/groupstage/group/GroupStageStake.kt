/*
 * Jackson model for the stake group an EventItem carries under "ST", holding its PredictionStake
 * list under "S".
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.group

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * SS maps to a non-null Boolean, so an absent key reads as false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class GroupStageStake(
    @JvmField @field:JsonProperty("Id") val id: Int = 0,
    @JvmField @field:JsonProperty("N") val name: String? = null,
    @JvmField @field:JsonProperty("SS") val isShowSign: Boolean = false,
    @JvmField @field:JsonProperty("S") val stakes: List<PredictionStake>? = null,
)
