/*
 * Request body pairing a bonus id with a numeric status. Both fields are non-null primitives, so
 * NON_NULL inclusion never drops either.
 */
package com.telbelia.dynamicsapi.data.request.bonus

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ChangeBonusStatusRequest(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("status")
    val status: Int
)
