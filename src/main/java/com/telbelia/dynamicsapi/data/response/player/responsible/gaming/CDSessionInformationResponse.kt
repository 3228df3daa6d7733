/*
 * Holds session totals read from JSON: amount won, amount bet and a result amount, each a nullable
 * Double.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys read as null, and null fields are dropped when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(NON_NULL)
class CDSessionInformationResponse(
    @field:JsonProperty("wonAmount") val wonAmount: Double? = null,
    @field:JsonProperty("betAmount") val betAmount: Double? = null,
    @field:JsonProperty("resultAmount") val resultAmount: Double? = null
)
