/*
 * Maps the short JSON keys L and S to a limit and a stake id.
 */
package com.selvetia.app.model.rest.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both stay null when their key is absent, so callers must handle a missing value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MaxBetSingleResponse(
    @field:JsonProperty("L")
    val limit: Double? = null,
    @field:JsonProperty("S")
    val stakeId: Long? = null
)
