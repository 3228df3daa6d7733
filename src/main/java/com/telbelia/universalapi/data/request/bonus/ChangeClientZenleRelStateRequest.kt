/*
 * Request body with one required flag, "TurnOnZenleRelState", that sets the client's Zenle rel
 * state on or off.
 */
package com.telbelia.universalapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property is private, but its field-targeted JsonProperty still lets Jackson read and write
 * it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ChangeClientZenleRelStateRequest(
    @field:JsonProperty("TurnOnZenleRelState")
    private val turnOnZenleRelState: Boolean,
    )
