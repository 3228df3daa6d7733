/*
 * JSON body for a timeout: period type code, value, password and reason id, all required.
 */
package com.telbelia.universalapi.data.request.player.timeout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No field is nullable, so NON_NULL never drops a key here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SaveTimeOutRequest (
    @JsonProperty("TimeoutPeriodType")  val timeoutPeriodType: Int,
    @JsonProperty("Value")  val value: Int,
    @JsonProperty("Password")  val password: String,
    @JsonProperty("TimeoutReasonId")  val timeoutReasonId: Int
)
