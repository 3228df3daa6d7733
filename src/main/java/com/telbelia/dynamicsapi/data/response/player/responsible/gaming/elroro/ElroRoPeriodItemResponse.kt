/*
 * Holds the id and name of one item in the elroRoPeriods list, which ElroRoResponse keeps as
 * timeoutPeriods.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id defaults to -1 and name to null, unlike the AlraDor item, which uses 0 and an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ElroRoPeriodItemResponse(
    @field:JsonProperty("id")
    val id: Int = -1,
    @field:JsonProperty("name")
    val name: String? = null,
)
