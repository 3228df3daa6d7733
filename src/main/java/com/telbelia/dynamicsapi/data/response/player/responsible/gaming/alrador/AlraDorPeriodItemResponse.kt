/*
 * Holds the id and name of one entry in the alraDorPeriods list of AlraDorResponseModel, as read
 * by Jackson.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.alrador

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The defaults are 0 and an empty string, so an entry sent with id 0 looks the same as one without
 * an id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AlraDorPeriodItemResponse(
    @field:JsonProperty("id")
    val id: Int = 0,
    @field:JsonProperty("name")
    val name: String = ""
)
