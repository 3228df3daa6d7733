/*
 * JSON body for creating a call, holding a from/to time window as strings, a reason and a mobile
 * number.
 */
package com.telbelia.universalapi.data.request.selritia

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four fields are non-null with no defaults, so each one must be supplied.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreateCallPayload(

  @JsonProperty("CallTimeFrom")
  val callTimeFrom: String,

  @JsonProperty("CallTimeTo")
  val callTimeTo: String,

  @JsonProperty("Reason")
  val reason: String,

  @JsonProperty("MobileNumber")
  val mobileNumber: String

)
