/*
 * Maps one timeout reason from JSON and ignores unknown fields. A missing id becomes -1.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TimeoutReasonItemResponse(
    @JsonProperty("id") val id: Int = -1,
    @JsonProperty("reason") val reason: String? = null,
    @JsonProperty("isInvalid") val isInvalid: Boolean? = null
)
