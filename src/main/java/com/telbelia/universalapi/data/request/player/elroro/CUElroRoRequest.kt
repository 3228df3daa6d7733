/*
 * JSON body with a required period type, value, password and confirmation link, plus an optional
 * reason id and start date.
 */
package com.telbelia.universalapi.data.request.player.elroro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Reason id and start date default to null and are then omitted when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CUElroRoRequest (
    @JsonProperty("ElroRoPeriodType")  val elroRoPeriodType: Int,
    @JsonProperty("Value") val value: Int,
    @JsonProperty("Password")  val password: String,
    @JsonProperty("ElroRoReasonId")  val elroRoReasonId: Int?=null,
    @JsonProperty("StartDate") val startDate:String?=null,
    @JsonProperty("ConfirmationLink") val confirmationLink:String
)
