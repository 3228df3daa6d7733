/*
 * JSON body with a period type code, a value and an optional password under capitalised keys.
 */
package com.telbelia.universalapi.data.request.player.alrador

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null password is omitted when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SaveClientAlraDorRequest (
    @JsonProperty("Password") val password: String?,
    @JsonProperty("AlraDorPeriodType")  val alraDorPeriodType: Int,
    @JsonProperty("Value")  val value: Int
)
