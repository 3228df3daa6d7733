/*
 * Holds a processing period as three integers, unit, from and to, each 0 by default.
 */
package com.telbelia.dynamicsapi.data.response.payments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read; no field is nullable, so NON_NULL never omits one on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProcessingPeriod(

    @field:JsonProperty("unit")
    val unit: Int=0,

    @field:JsonProperty("from")
    val from: Int=0,

    @field:JsonProperty("to")
    val to: Int=0
)
