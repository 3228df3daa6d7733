/*
 * Holds the limit and balance read from a JSON response, ignoring any unknown keys.
 */
package com.selvetia.app.model.rest.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A key missing from the JSON leaves its value at the -1.0 default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MaxBetResponse(
    @field:JsonProperty("Limit")
    val limit: Double = -1.0,
    @field:JsonProperty("Balance")
    val balance: Double = -1.0
)
