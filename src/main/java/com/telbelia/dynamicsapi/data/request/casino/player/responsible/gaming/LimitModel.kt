/*
 * Holds a single limit amount that is non-null and defaults to 0.0, so even an empty instance
 * serializes as {"amount":0.0}.
 */
package com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LimitModel(
    @JsonProperty("amount")
    val amount: Double = 0.0,
)
