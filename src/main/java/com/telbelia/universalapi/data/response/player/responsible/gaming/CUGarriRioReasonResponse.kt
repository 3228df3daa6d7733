/*
 * Maps one reason entry from the JSON keys "Id" and "Reason". A missing "Id" leaves -1, and a null
 * reason is left out when the object is written.
 */
package com.telbelia.universalapi.data.response.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUGarriRioReasonResponse(
    @JsonProperty("Id")
    val id: Int = -1,
    @JsonProperty("Reason")
    val reason: String? = null,
)
