/*
 * Holds one entry of the reasons list in ElroRoResponse: an id, an isInvalid flag and the reason
 * text.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isInvalid is a nullable Boolean, so null stays distinct from false. id defaults to -1, like
 * reasonId in PeriodData.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ReasonResponse(
    @field:JsonProperty("id")
    val id: Int = -1,
    @field:JsonProperty("isInvalid")
    val isInvalid: Boolean? = null,
    @field:JsonProperty("reason")
    val reason: String? = null,
)
