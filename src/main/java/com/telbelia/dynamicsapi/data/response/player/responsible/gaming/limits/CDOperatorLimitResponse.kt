/*
 * Holds an operator-set limit amount and its update time as JSON. Both fields are optional, so
 * nulls are dropped on write and unknown keys are ignored on read.
 */
package com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDOperatorLimitResponse(
    @field:JsonProperty("amount") val amount: Double? = null,
    @field:JsonProperty("updatedDate") val updatedDate: String? = null
)
