/*
 * Jackson-mapped rebuy reply with a success flag, a numeric code and untyped params and data;
 * unknown keys are ignored.
 */
package com.selvetia.app.model.rest.data.response.account.sporttournament

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RebuyResponse(
    @JsonProperty("success")
    val success: Boolean = false,
    @JsonProperty("Code")
    val code: Int,
    @JsonProperty("Params")
    val params: Any,
    @JsonProperty("Data")
    val data: Any
)
